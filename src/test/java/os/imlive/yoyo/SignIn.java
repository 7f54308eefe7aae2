package os.imlive.yoyo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import os.imlive.yoyo.data.http.param.RegisterParam;
import os.imlive.yoyo.data.http.response.LoginResponse;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.vm.LoginViewModel;
import yoyo.standin.ApiServer;

/** Signs a phone (+86) in through the app's own sign-in code, as PhoneSMSLoginActivity does; a new phone is registered first,
 *  as InvitationCodeActivity does. Returns the stored user (uid, token). Call TestSupport.servers() first. */
public final class SignIn {
    private SignIn() {
    }

    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry life = new LifecycleRegistry(this);

        Owner() {
            life.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return life;
        }
    }

    public static User phone(String phone) {
        Owner owner = new Owner();
        LoginViewModel vm = new LoginViewModel();
        boolean[] sent = {false};
        vm.sms("+86", phone, "validate").observe(owner, r -> sent[0] = r.succeed());
        TestSupport.until(() -> sent[0]);
        vm.smsLogin(owner, "+86", phone, ApiServer.smsCode("+86", phone), "");
        TestSupport.until(() -> vm.getLoginState().getValue() != null);
        LoginResponse state = vm.getLoginState().getValue();
        if (state.getState() == 5) {
            vm.getLoginState().setValue(null);
            vm.register(owner, new RegisterParam("", Gender.male, 0, "User" + phone,
                    state.getRegisterInfo().getRegisterToken(), "", ""));
            TestSupport.until(() -> vm.getLoginState().getValue() != null);
        }
        return new UserRepo().load();
    }
}
