/*
 * Passes a tapped push notification on to the app. The route can arrive as a popoUrl extra in
 * onCreate or inside the push SDK's message in onMessage. When UserRepo.load() returns a user, the
 * route and recallId go to MainActivity; otherwise SplashActivity opens without the route, and
 * this activity then finishes.
 */
package os.imlive.yoyo.ui;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.util.AppUtil;

public class PushActivity extends UmengNotifyClickActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() == null) {
            return;
        }

        // Only a launch that carries popoUrl is forwarded and finished here; other extras leave
        // the activity open.
        if (getIntent().getExtras().get("popoUrl") != null) {
            String popoUrl = getIntent().getExtras().getString("popoUrl");
            String recallId = getIntent().getExtras().getString("recallId");
            UserRepo userRepo = new UserRepo();
            if (userRepo.load() != null) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("popoUrl", popoUrl);
                intent.putExtra("recallId", recallId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String message = intent.getStringExtra("body");
        String popoUrl = "";
        String recallId = null;
        try {

            // The body extra is JSON with a body object whose custom field is a string holding a
            // second JSON object with popoUrl and recallId. Missing keys give empty strings. A
            // missing body object or invalid JSON is printed and leaves popoUrl empty.
            JSONObject jsonObject = new JSONObject(message);
            JSONObject body = jsonObject.optJSONObject("body");
            String msg = body.optString("custom");

            JSONObject jsonObject1 = new JSONObject(msg);
            popoUrl = jsonObject1.optString("popoUrl");
            recallId = jsonObject1.optString("recallId");
        } catch (Exception e) {
            System.out.println(AppUtil.getErrorStack(e, -1));
        }

        // Forwarding happens even when parsing failed, so MainActivity may receive an empty
        // popoUrl.
        UserRepo userRepo = new UserRepo();
        if (userRepo.load() != null) {
            Intent intent2 = new Intent(this, MainActivity.class);
            intent2.putExtra("popoUrl", popoUrl);
            intent2.putExtra("recallId", recallId);
            startActivity(intent2);
        } else {
            Intent intent1 = new Intent(this, SplashActivity.class);
            startActivity(intent1);
        }
        finish();
    }
}
