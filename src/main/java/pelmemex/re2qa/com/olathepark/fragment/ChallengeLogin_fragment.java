/*
 * Shows a sign-in form and exchanges an email and password for a user id. Tapping the login
 * button, or pressing Enter in the password field, runs check_validation, which puts the trimmed
 * fields into the shared map and calls call_api. call_api POSTs that map to the login endpoint
 * through this fragment's own Volley queue and waits for a JSON reply. A reply whose code is
 * "success" stores value.user_id in preferences and replaces the content area with the challenges
 * list; any other code shows a mismatch dialog. The other links replace this fragment with the
 * register or home screen.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Activity;
import android.content.Intent;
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
import pelmemex.re2qa.com.olathepark.activity.ForgotPassword_activity;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeLogin_fragment extends Fragment{
    EditText edit_email,edit_password,edit_name;
    Button btn_login;
    String str_email,str_password,str_name;
    ImageView back;
    /**
     * Created in onCreate and stopped in onDestroy, so each instance owns one queue for its
     * lifetime.
     */
    protected RequestQueue requestQueue;
    protected Mainfrag_activity mainfrag_activity;
    TextView register_tw,forgot_pwd;
    /**
     * Rebuilt by each check_validation that passes, and read back by the listener's OnPreExecute,
     * so a request carries the fields from the latest submit.
     */
    Map<String, String> map;
    public static ChallengeLogin_fragment newInstance() {
        return new ChallengeLogin_fragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is a Mainfrag_activity; later code
        // reads the host's bottomNavigationView and uses it as the Context.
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
        // Safe to dereference here because the framework calls onAttach before onCreate, so
        // mainfrag_activity is already set.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
        requestQueue = Volley.newRequestQueue(mainfrag_activity);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.challengelogin_fragment,container,false);
        edit_email=(EditText)view.findViewById(R.id.edit_email);
        btn_login=(Button)view.findViewById(R.id.btn_login);
        forgot_pwd=(TextView)view.findViewById(R.id.forgot_password);
        forgot_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mainfrag_activity,ForgotPassword_activity.class);
                startActivity(intent);
            }
        });
        edit_password=(EditText)view.findViewById(R.id.edit_password);
        edit_password.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Matching only ACTION_DOWN makes one Enter press submit once instead of twice
                // (down and up), and returning true consumes the key.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    check_validation();
                    return true;
                }
                return false;
            }
        });
        register_tw=(TextView)view.findViewById(R.id.register_tw);
        back=(ImageView)view.findViewById(R.id.close2);
        back.setVisibility(View.VISIBLE);
        register_tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The register screen slides in with no exit animation for this fragment.
                pushFragments(ChallengeRegister_fragment.newInstance(),true, R.anim.right_in,0);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushFragments(Home_fragment.newInstance(),true,R.anim.left_in,R.anim.right_out);

                }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's window token is enough to dismiss the soft keyboard, even
                // though the button itself holds no text.
                hideKeyboard(view);
                check_validation();

            }
        });
        return view;
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) mainfrag_activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    public void check_validation()
    {
        str_email=edit_email.getText().toString().trim();
        str_password=edit_password.getText().toString().trim();
        if(TextUtils.isEmpty(str_email) || TextUtils.isEmpty(str_password))
        {
            Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.please_enter_all_field);
        }else{
            if(Staticfuntions.isValidEmailAddress(str_email)) {
                // Connectivity is checked last, so empty-field and email errors show even when
                // offline.
                if (Networkstatus.checkConnection(mainfrag_activity)) {
                    map = new HashMap<>();
                    map.put("email", str_email);
                    map.put("password", str_password);
                    call_api();
                } else {
                    Staticfuntions.errorr_dialoge(mainfrag_activity, R.string.nointernet);
                }
            }else{
                Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.please_enter_valid_email);
            }
        }
    }

    public void call_api()
    {
        // The progress dialog stays up until one of the listener callbacks calls hidedialoge.
        Staticfuntions.progrss(mainfrag_activity);
        VolleyStringRequest volleyStringRequest=new VolleyStringRequest(Request.Method.POST,Apiconfg.login);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public Map<String, String> OnPreExecute() {
                // Returns the field rather than a copy, so the request gets whatever map the
                // latest check_validation built.
                return map;
            }

            @Override
            public void OnSuccessListener(JSONObject jsonObject) {
                if(jsonObject!=null)
                {
                    String code;
                    try {
                        // Example: {"code":"success","value":{"user_id":"42"}} stores "42" under
                        // "user_id_app" and opens the challenges list; any other code shows the
                        // mismatch dialog.
                        code=jsonObject.getString("code");
                        if(code.equals("success"))
                        {
                            JSONObject value=jsonObject.getJSONObject("value");
                            String uid=value.getString("user_id");
                            // The same "user_id_app" key is written by the register flow, so both
                            // paths leave the signed-in id in one place.
                            Staticfuntions.savePreferences(mainfrag_activity,"user_id_app",uid);
                            pushFragments(Mychallanges_frgament.newIntance(),true,R.anim.left_in,R.anim.right_out);
                        }else{
                            Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.donot_match);
                        }
                    } catch (JSONException e) {
                        // A missing or non-string field lands here, which only hides the dialog
                        // and shows no message.
                        Staticfuntions.hidedialoge();

                    }
                }
                // Reached on every non-throwing path, including a null reply, so the dialog is
                // hidden even when nothing else happens.
                Staticfuntions.hidedialoge();
            }

            @Override
            public void OnErrorListener(String error) {
                Staticfuntions.hidedialoge();
                if(!TextUtils.isEmpty(error.toString()))
                {
                    // The raw error text from the request layer is shown as is; an empty string
                    // shows nothing.
                    Toast.makeText(mainfrag_activity,error,Toast.LENGTH_SHORT).show();
                }

            }
        });
        volleyStringRequest.Execute(requestQueue);
    }

    /**
     * Replaces whatever is in the shared tab content container; the transaction is committed
     * without addToBackStack.
     */
    public void pushFragments(Fragment fragment, boolean addToBackStack, int in_anim, int out_anim) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The flag only decides whether the two animations are applied; an out_anim of 0 means no
        // exit animation.
        if(addToBackStack) {
            ft.setCustomAnimations(in_anim,out_anim);
        }
        // The retained flag keeps the new fragment instance across a configuration change of the
        // host.
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }
}
