package dalnotix.config;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;

public class LibrariesCrashConfigTest {
    @Test
    public void namedConfigKeepsDefaultsAndACopyCarriesEveryField() throws Exception {
        CrashConfig named = new CrashConfig("app");
        assertEquals("app", named.name);
        assertEquals(new CrashConfig().maxRetries, named.maxRetries);
        int n = 0;
        for (Field f : CrashConfig.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            Class<?> t = f.getType();
            f.set(named, t == String.class ? "v" + n : t == int.class ? 1000 + n : t == long.class ? 1000L + n : !(Boolean) f.get(named));
            n++;
        }
        CrashConfig copy = new CrashConfig(named);
        for (Field f : CrashConfig.class.getFields())
            if (!Modifier.isStatic(f.getModifiers())) assertEquals(f.getName(), f.get(named), f.get(copy));
    }
}
