// Stand-in for Google's account picker and consent screen, opened by GoogleSignInClient's sign-in
// intent: the person types an email and a name and confirms; Back returns no account (a cancelled
// sign-in). The ID token (only when the options asked for one) is an unsigned JWT, "alg":"none",
// whose payload holds aud (the server client id), email and name.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInStandInActivity extends Activity {
    static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_ID_TOKEN = "idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin_standin);
        findViewById(R.id.signin_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        EditText emailField = findViewById(R.id.signin_email);
        String email = emailField.getText().toString().trim();
        String name = ((EditText) findViewById(R.id.signin_name)).getText().toString().trim();
        if (email.isEmpty()) {
            emailField.setError("Enter an email");
            return;
        }
        String clientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
        Intent result = new Intent()
                .putExtra(EXTRA_EMAIL, getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false) ? email : null)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_ID_TOKEN, clientId == null ? null : idToken(clientId, email, name));
        setResult(RESULT_OK, result);
        finish();
    }

    private static String idToken(String clientId, String email, String name) {
        try {
            JSONObject payload = new JSONObject().put("aud", clientId).put("email", email).put("name", name);
            return base64("{\"alg\":\"none\"}") + "." + base64(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
