/*
 * Shows a fixed list of connectable devices and opens a detail screen for the one tapped. The rows
 * come from Staticfuntions.connectdevice_modelArrayList(), not from the network. The adapter gets
 * this fragment as its Hashmap_frag_Commuinication, so a tap returns through COMUNICATWITMAP with
 * the row's data as a map. The header back icon leads to Fitness_fragment and the search icon to
 * Search_fragment, both through pushFragments.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Connectdevice_adapter;
import pelmemex.re2qa.com.olathepark.interfaces.Hashmap_frag_Commuinication;
import pelmemex.re2qa.com.olathepark.modle.More_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;

public class Connectdevice_frgamenrt extends Fragment implements View.OnClickListener,Hashmap_frag_Commuinication{
    protected ArrayList<More_model> arrayList;
    Mainfrag_activity mainfrag_activity;
    protected RecyclerView recyclerView;
    protected Connectdevice_adapter connectdevice_adapter;
    protected Fragment fragment;
    Bundle bundle;

    public static Connectdevice_frgamenrt newInstance() {
        return new Connectdevice_frgamenrt();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be Mainfrag_activity, or the cast throws. onCreate reads its
        // bottomNavigationView.
        mainfrag_activity= (Mainfrag_activity) context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.connectdevice_fragmnet,container,false);
        // These writes replace the shared header views in Staticvaribles that other screens also
        // set, so the listeners bound here stay on this layout's views.
        Staticvaribles.imageView1=(ImageView)view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2=(ImageView)view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView1.setOnClickListener(this);
        recyclerView=(RecyclerView)view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Draws a divider line between vertically stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        intiatlist();
        return view;
    }

    /**
     * Runs on every onCreateView, so returning to this screen rebuilds the adapter from the static
     * list source.
     */
    public void intiatlist(){
        arrayList=new ArrayList<>();
        connectdevice_adapter=new Connectdevice_adapter(getContext(),Staticfuntions.connectdevice_modelArrayList(),Connectdevice_frgamenrt.this);
        recyclerView.setAdapter(connectdevice_adapter);
    }
    /**
     * Unlike the pushFragments of the other two screens in this document, this one adds the
     * transaction to the back stack without a name. As a result, system Back undoes the replace
     * and shows this list again.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int animIn, int animOut) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animIn,animOut);
        }
        ft.addToBackStack(null);
        // setRetainInstance(true) keeps the target fragment instance across configuration changes
        // of the activity.
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action_icon2:
                // Disabled so that repeated taps are ignored; the next onCreateView binds a fresh
                // view to this field.
                Staticvaribles.imageView1.setEnabled(false);
                fragment=Fitness_fragment.newInstance();
                pushFragments(fragment,true, R.anim.left_in,0);
                break;
            case R.id.search:
                fragment=Search_fragment.newInstance();
                pushFragments(fragment,true, R.anim.slideup,0);
                break;

        }
    }

    @Override
    public void COMUNICATWITMAP(int position, boolean iscall, Map<String,String> map_item) {
        Bundle bundle=new Bundle();
        bundle.putSerializable(Keys.connected_devicename, (Serializable) map_item);
        fragment=Devicesdetail_fragment.newInstance();
        // Opens the detail screen with no back-stack entry, unlike pushFragments in this class.
        FragmentTransaction transaction=getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.right_in,0);
        fragment.setArguments(bundle);
        transaction.replace(android.R.id.tabcontent, fragment);
        transaction.commit();
    }
}
