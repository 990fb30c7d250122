/*
 * Shows a vertical list of fitness videos fetched by a GET request to Apiconfg.fitness_video. Its
 * header icon returns to Fitness_fragment, and its search icon opens Search_fragment. onAttach
 * must run first, since it sets the host reference that onCreate and onCreateView use. Gson parses
 * the response into Fitness_video_model, and its value list feeds a Fitness_video_adapter that
 * calls back through Fitness_video_communicate. communicate then packs the tapped item's title,
 * description, video URL and URL type into arguments for Fitness_video_fragment.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Fitness_video_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Fitness_video_communicate;
import pelmemex.re2qa.com.olathepark.modle.Fitness_video_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;
import pelmemex.re2qa.com.olathepark.webservices.Networkstatus;
import pelmemex.re2qa.com.olathepark.webservices.VolleyResponseListener;
import pelmemex.re2qa.com.olathepark.webservices.VolleyStringRequest;

import org.json.JSONObject;

/**
 * Acts as the header click listener and as the adapter's Fitness_video_communicate callback.
 */
public class Fitness_list_fragment  extends Fragment implements View.OnClickListener,Fitness_video_communicate{
    protected RecyclerView recyclerView;

    Fragment fragment = null;
    protected Fitness_video_adapter fitness_video_adapter;
    public FragmentManager fragmentManager;
    public RequestQueue queue;
    public static Fitness_list_fragment newInstance() {
        return new Fitness_list_fragment();
    }
    Mainfrag_activity mainfrag_activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs a Mainfrag_activity host, and the reference is read in onCreate before
        // any view exists.
        mainfrag_activity= (Mainfrag_activity) context;
        // Each attach builds its own Volley queue, and Api_FitnessVideoData executes on it.
        queue = Volley.newRequestQueue(getActivity());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue made in onAttach when the fragment is destroyed.
        queue.stop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This list shows the bottom navigation even though Fitness_fragment, which opens it,
        // hides it.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fitness_video_listview_fragment, container, false);

        // These header views go into the same shared static slots as on the other screens, and
        // onClick reads imageView1 back from there.
        Staticvaribles.imageView1 =  view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);

        Staticvaribles.imageView2=view.findViewById(R.id.search);

        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3=view.findViewById(R.id.title_image);
        Staticvaribles.textView1=view.findViewById(R.id.title);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The list stays empty until the success callback attaches an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // An exception from the check, the progress call or the request setup is caught here, and
        // the view is still returned.
        try{
            if(Networkstatus.checkConnection(mainfrag_activity))
            {
                // Staticfuntions.hidedialoge runs on every callback path of the request, which
                // pairs with this call.
                Staticfuntions.progrss(mainfrag_activity);
                Api_FitnessVideoData();
            }
            else
            {
                Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.nointernet);
            }
        }catch (Exception e)
        {

        }

        return view;
    }



    /**
     * Sends a GET to Apiconfg.fitness_video with the empty map from OnPreExecute on this
     * fragment's queue.
     */
    public void Api_FitnessVideoData()
    {
        VolleyStringRequest request=new VolleyStringRequest(Request.Method.GET, Apiconfg.fitness_video);
        request.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject response) {
                Log.e("response",response.toString());
                if(response!=null)
                {

                    try {

                        Gson gson=new Gson();
                        // Malformed JSON throws JsonSyntaxException, which leads to the
                        // weak-connection dialog.
                        Fitness_video_model fitness_video_model=gson.fromJson(response.toString(),Fitness_video_model.class);
                        // A null or empty value list sets no adapter and shows no message, so the
                        // screen stays blank.
                        if(fitness_video_model.getValue()!=null&&fitness_video_model.getValue().size()>0)
                        {
                            // Passing this fragment as the callback sends item taps to
                            // communicate.
                            fitness_video_adapter = new Fitness_video_adapter(fitness_video_model.getValue(),Fitness_list_fragment.this,getContext());
                            recyclerView.setAdapter(fitness_video_adapter);
                        }

                        Staticfuntions.hidedialoge();
                    }catch (JsonSyntaxException e)
                    {
                        Staticfuntions.hidedialoge();
                        Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.weekinternt);
                        e.printStackTrace();
                    }
                    Staticfuntions.hidedialoge();
                }

                Staticfuntions.hidedialoge();
            }

            @Override
            public Map<String, String> OnPreExecute() {

                return new HashMap<>();
            }

            @Override
            public void OnErrorListener(String error) {
                // The toast appears only for a non-empty message, and the weak-connection dialog
                // follows in every case.
                Staticfuntions.hidedialoge();
                if(!TextUtils.isEmpty(error.toString()))
                {
                    Toast.makeText(mainfrag_activity,error,Toast.LENGTH_SHORT).show();
                }

                Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.weekinternt);
            }
        });


        request.Execute(queue);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // Here the home icon goes back to Fitness_fragment rather than Home_fragment, sliding
            // in from the left.
            case R.id.action_icon2:
                Staticvaribles.imageView1.setEnabled(false);
                fragment=Fitness_fragment.newInstance();
                pushFragments(fragment,true,R.anim.left_in,0);
                break;
            case R.id.search:
                fragment=Search_fragment.newInstance();
                pushFragments(fragment,true,R.anim.slideup,0);
                break;

        }

    }

    /**
     * Replaces tabcontent with no back stack entry, and shouldAdd only controls whether the
     * animations apply. commitAllowingStateLoss does not throw after state is saved, though the
     * change may be lost on restore.
     */
    public void pushFragments(Fragment fragment, boolean shouldAdd, int animationIn, int animationOut ) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if(shouldAdd)
            ft.setCustomAnimations(animationIn, animationOut);
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);

        ft.commitAllowingStateLoss();
    }

    @Override
    public void communicate(int value, boolean key, String title,String desc,String video_url,String url_type) {

        Bundle  bundle = new Bundle();

        bundle.putString(Keys.fitness_title, title);
        bundle.putString(Keys.fitness_decription, desc);
        bundle.putString(Keys.fitness_video_url, video_url);
        bundle.putString(Keys.fitness_url_typ, url_type);
        fragment = Fitness_video_fragment.newInstance();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.right_in,0);
        fragment.setArguments(bundle);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();

    }
}
