// Stand-in for the FaceUnity beauty bundle loader (native engine absent): there are no bundles to load.
package beauty.resource;

public class BeautyResources {
    public static void load() {
    }
}
