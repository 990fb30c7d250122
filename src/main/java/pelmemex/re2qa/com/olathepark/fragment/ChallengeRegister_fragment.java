/*
 * Shows a sign-up form and creates an account with the entered name, initial, email and password.
 * A button tap, or Enter in the confirm field, runs checkValidation, which stops at the first
 * failing check and otherwise fills the shared map with the fields plus a fixed set of profile
 * values. call_api POSTs that map to the register endpoint through this fragment's own Volley
 * queue. A "success" reply stores value.id under the same preference key the login screen uses and
 * opens the challenges list; any other code shows an already-exists dialog. The back arrow and the
 * "already have an account" link both return to a new login fragment.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeRegister_fragment extends Fragment {
    protected Mainfrag_activity mainfrag_activity;
    EditText first_name, last_name, initial_name, email, password, confirm_password;
    Button register;
    ImageView back;
    /**
     * Written by checkValidation only after every check passes, and returned by OnPreExecute when
     * the request is built.
     */
    Map<String, String> map;
    TextView loginPage;
    /**
     * Created in onCreate from the host activity and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    String str_email, str_password, str_c_password, str_firstname, str_lastname, str_initialname;

    public static ChallengeRegister_fragment newInstance() {
        return new ChallengeRegister_fragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mainfrag_activity = (Mainfrag_activity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having run first, as the fragment lifecycle guarantees, so the host
        // reference is set.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
        requestQueue = Volley.newRequestQueue(mainfrag_activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challengeregister_fragment, container, false);
        first_name = (EditText) view.findViewById(R.id.nameEditText);
        last_name = (EditText) view.findViewById(R.id.lastNameEdit);
        initial_name = (EditText) view.findViewById(R.id.initialNameEdit);
        email = (EditText) view.findViewById(R.id.emailEditText);
        password = (EditText) view.findViewById(R.id.pwdEditText);
        confirm_password = (EditText) view.findViewById(R.id.confirm_pEditText);
        confirm_password.setOnKeyListener(new View.OnKeyListener() {
                                              @Override
                                              public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                                  // Only the key-down half of Enter submits, so one
                                                  // press gives one validation; other keys return
                                                  // false and reach the field as normal.
                                                  if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                                                      checkValidation();
                                                      return true;
                                                  } else {
                                                      return false;
                                                  }
                                              }
                                          }

        );
        register = (Button) view.findViewById(R.id.register);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is dismissed before validation, so error popups on the fields are
                // not covered by it.
                hideKeyboard(view);
                checkValidation();
            }
        });
        back = (ImageView) view.findViewById(R.id.close2);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both this arrow and the login link open a fresh login fragment with the same
                // animations.
                pushFragments(ChallengeLogin_fragment.newInstance(), true, R.anim.left_in, R.anim.right_out);
            }
        });
        loginPage = (TextView) view.findViewById(R.id.already_account);
        loginPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pushFragments(ChallengeLogin_fragment.newInstance(), true, R.anim.left_in, R.anim.right_out);
            }
        });
        return view;
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) mainfrag_activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The checks run in this order: all six fields non-empty after trimming, then email format,
     * password length, confirm length, and finally equality. Only the first failure is reported.
     * The length checks use the trimmed text that is sent; the equality check uses the untrimmed
     * text.
     */
    void checkValidation() {
        // All six values are trimmed here, and these trimmed strings are the ones sent in the map.
        str_firstname = first_name.getText().toString().trim();
        str_lastname = last_name.getText().toString().trim();
        str_initialname = initial_name.getText().toString().trim();
        str_email = email.getText().toString().trim();
        str_password = password.getText().toString().trim();
        str_c_password = confirm_password.getText().toString().trim();
        if (TextUtils.isEmpty(str_firstname) || TextUtils.isEmpty(str_lastname) || TextUtils.isEmpty(str_initialname) || TextUtils.isEmpty(str_email)
                || TextUtils.isEmpty(str_password) || TextUtils.isEmpty(str_c_password)) {
            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.please_enter_all_field);
        } else {
            // Field errors appear on the EditText itself; only empty fields and the mismatch use a
            // dialog or toast.
            if (!Staticfuntions.isValidEmailAddress(str_email)) {
                email.setError("Please enter valid Email address");
            } else if (str_password.length() < 6) {
                password.setError("Password length can not be less than 6");
            } else if (str_c_password.length() < 6) {
                confirm_password.setError("Password length can not be less than 6");
            } else if (!confirm_password.getText().toString().equals(password.getText().toString())) {
                Toast.makeText(mainfrag_activity, "Passwords do not match", Toast.LENGTH_SHORT).show();
            } else {
                if (Networkstatus.checkConnection(mainfrag_activity)) {
                    map = new HashMap<>();
                    map.put("first_name", str_firstname);
                    map.put("last_name", str_lastname);
                    map.put("email", str_email);
                    // The trimmed confirm value is sent; it equals the trimmed password because
                    // the untrimmed texts already matched.
                    map.put("password", str_c_password);
                    // These values, from weight through display_measurement_system, are the same
                    // constants on every request and do not come from the form.
                    map.put("weight", "12");
                    map.put("height", "1.8");
                    map.put("hobbies", "test");
                    // The names are joined without a separator: "Ann" and "Lee" give "AnnLee".
                    map.put("display_name", str_firstname + str_lastname);
                    map.put("introduction", "wasdf asdf asdf sadf asdf asdf ");
                    map.put("location", "Lahore");
                    map.put("last_initial", str_initialname);
                    map.put("gender", "M");
                    map.put("birthdate", "1989-04-21");
                    map.put("display_measurement_system", "imperial");
                    // The e-mail address is the one field that no other account shares, so it
                    // serves as the username; last_initial takes the initial field.
                    map.put("username", str_email);
                    call_api();
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
                }
            }


        }

    }

    public void call_api() {
        // The progress dialog is hidden in the error callback and on a non-null success reply.
        Staticfuntions.progrss(mainfrag_activity);
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, Apiconfg.register);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public Map<String, String> OnPreExecute() {
                return map;
            }

            @Override
            public void OnSuccessListener(JSONObject jsonObject) {
                if (jsonObject != null) {
                    // Hidden before the JSON is parsed, so the dialog is gone whichever branch
                    // runs next.
                    Staticfuntions.hidedialoge();
                    try {
                        String code = jsonObject.getString("code");
                        if (code.equals("success")) {
                            JSONObject value = jsonObject.getJSONObject("value");
                            // The register reply carries the id under "id", not under the
                            // "user_id" key that the login reply uses.
                            String uid = value.getString("id");
                            // The raw id is shown to the user as a short toast before it is saved.
                            Toast.makeText(mainfrag_activity, uid, Toast.LENGTH_SHORT).show();
                            // Written under "user_id_app", the same key the login screen writes,
                            // so later screens find the id whichever way the account was reached.
                            Staticfuntions.savePreferences(mainfrag_activity, "user_id_app", uid);
                            pushFragments(Mychallanges_frgament.newIntance(), true, R.anim.left_in, R.anim.right_out);
                        } else {
                            // Any code other than "success" shows the already-exists message,
                            // whatever the server's actual reason.
                            Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.already_exists);
                        }

                    } catch (JSONException e) {
                        // A malformed reply is only logged; the user sees no message and stays on
                        // this screen.
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();
                if (!TextUtils.isEmpty(error.toString())) {
                    Toast.makeText(mainfrag_activity, error, Toast.LENGTH_SHORT).show();
                }
                // After the optional toast of the raw error, the weak-connection dialog always
                // shows, so two messages may appear for one failure.
                Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.weekinternt);
            }
        });
        volleyStringRequest.Execute(requestQueue);
    }

    /**
     * Swaps the shared tab content container to the given fragment and commits at once; the
     * transaction is not put on the back stack.
     */
    public void pushFragments(Fragment fragment, boolean addToBackStack, int in_anim, int out_anim) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The flag only turns the custom animations on; with it false the replacement has no
        // animation.
        if (addToBackStack) {
            ft.setCustomAnimations(in_anim, out_anim);
        }
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }
}
