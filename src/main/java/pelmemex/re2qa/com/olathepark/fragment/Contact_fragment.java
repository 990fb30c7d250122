/*
 * Loads the device's contacts that have email addresses, shows them as a selectable list, and
 * sends a challenge to the selected addresses. onAttach copies the event name and description from
 * the arguments into the static fields Strings.string1 and string2. onCreate starts
 * LoginAsyncTask, which shows the progress dialog and reads contacts and their emails off the main
 * thread into arrayList. Back on the main thread, the task hides the dialog and attaches a
 * Contact_adapter to the ListView that onCreateView inflated. The send icon joins the selected
 * addresses and passes them with the event text to Staticfuntions.sendchallange, and the back icon
 * picks its destination from the Keys.fragment_call preference written by the screen that opened
 * this one.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import java.util.ArrayList;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.adapters.Contact_adapter;
import pelmemex.re2qa.com.olathepark.modle.Contact_model;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;

public class Contact_fragment extends Fragment implements View.OnClickListener {
    protected ListView listView;
    protected Contact_adapter contact_adapter;
    /**
     * Scratch fields for the current contact row, overwritten on each pass of the contact loop.
     */
    protected String contact_id,name,imag_uri;
    Mainfrag_activity mainfrag_activity;
    protected Contact_model contact_model;
    /**
     * Holds one entry per email address, not per contact. LoginAsyncTask fills it once, and
     * getSelectedContacts reads it.
     */
    protected ArrayList<Contact_model> arrayList;
    private static final String[] PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.DATA
    };
    ToggleButton toggle;
    boolean selected;
    protected Bundle bundle,args;
    protected Fragment fragment;

    public static Contact_fragment newInstance(){
        return new Contact_fragment();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be Mainfrag_activity, or this cast throws ClassCastException.
        mainfrag_activity= (Mainfrag_activity) context;
        arrayList=new ArrayList<Contact_model>();
        args=getArguments();
        // With no arguments the static fields keep whatever an earlier screen stored, and
        // getSelectedContacts will send those values. Missing keys default to an empty string.
        if (args!=null){
            Strings.string1=args.getString(Keys.event_name,"");
            Strings.string2=args.getString(Keys.event_description,"");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task starts before onCreateView runs, and its onPostExecute uses listView, which
        // onCreateView assigns.
        new LoginAsyncTask().execute();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.contact_list_fragment,container,false);
        Staticvaribles.imageView1=(ImageView)view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2=(ImageView)view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        // Unlike the other two icons, the send icon is only given a listener here and is not made
        // visible.
        Staticvaribles.imageView4=(ImageView)view.findViewById(R.id.send_challange);
        listView=(ListView) view.findViewById(R.id.contact_list);
        Staticvaribles.textView1=(MTextView)view.findViewById(R.id.title);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView4.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action_icon2:
                Staticvaribles.imageView1.setEnabled(false);
                // Reads which screen opened this one, and the back icon returns to whichever of
                // the four screens matches that key. With an empty or unknown value, no fragment
                // is pushed.
                String caller=Staticfuntions.readPreferences(mainfrag_activity,Keys.fragment_call,"");
                if (caller.equals(Keys.event_detail_fragment)){
                    fragment= Event_detail_fragment.newInstance();
                    pushFragments(fragment,true, R.anim.left_in,0,"");
                }else if (caller.equals(Keys.recprogram_detail_fragment)){
                    fragment= Recprogram_detail_fragment.newInstance();
                    pushFragments(fragment,true, R.anim.left_in,0,"");
                }else if (caller.equals(Keys.my_challenge_detail_frament)){
                    fragment= Mychallanges_frgament.newIntance();
                    pushFragments(fragment,true, R.anim.left_in,0,"");
                }else if (caller.equals(Keys.my_challenge_step_frament)) {
                    fragment = Mychallengesteps_fragment.newInstance();
                    pushFragments(fragment, true, R.anim.left_in, 0, "");
                }

                break;
            case R.id.search:
                fragment=Search_fragment.newInstance();
                pushFragments(fragment,true, R.anim.slideup,0,"");
                break;
            case R.id.send_challange:
                getSelectedContacts();
                break;
        }
    }

    /**
     * Replaces the tab content without a back-stack entry. animIn and animOut are the enter and
     * exit animations.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int animIn, int animOut, String string) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(animIn, animOut);
        }
        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();
    }
    /**
     * Builds a comma-separated list of the selected entries' email strings. With entries A and B
     * selected the buffer holds "A,B,", and cutting the last character gives "A,B".
     */
    private void getSelectedContacts() {
        StringBuffer buffer = new StringBuffer();
        for (Contact_model contact: arrayList) {
            if (contact.isSelected()) {
                buffer.append(contact.getContact());
                buffer.append(",");
            }
        }
        String selected_values = buffer.toString();
        // An empty buffer means nothing is selected, so an error dialog is shown and nothing is
        // sent.
        if (TextUtils.isEmpty(selected_values))
        {
            Staticfuntions.errorr_dialoge(mainfrag_activity,R.string.plsselectcontact);
        }else{
            selected_values = selected_values.substring(0, selected_values.length() - 1);
            // Sends the event name and description stored in onAttach along with the joined
            // addresses.
            Staticfuntions.sendchallange(mainfrag_activity,Strings.string1,Strings.string2,selected_values);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void contact(){
        long start = SystemClock.uptimeMillis();
        ContentResolver cr = getActivity().getContentResolver();
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        if (cursor!=null)
            try {
                final int contactIdIndex=cursor.getColumnIndex(ContactsContract.Contacts._ID);
                final int displayNameIndex=cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                final int imag_uri_index=cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI);
            while (cursor.moveToNext()) {
                contact_id=cursor.getString(contactIdIndex);
                imag_uri=cursor.getString(imag_uri_index);
                name=cursor.getString(displayNameIndex);
                Cursor cursorEmail = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                        new String[]{contact_id}, null);
                while (cursorEmail.moveToNext()) {
                    Object email = cursorEmail.getString(
                            cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    if (String.valueOf(email)!=null){
                        contact_model=new Contact_model(selected,null,null);
                        contact_model.setName(name);
                        contact_model.setContact(String.valueOf(email));
                        contact_model.setImag_uri(imag_uri);
                        arrayList.add(contact_model);
                    }else
                    {
                        cursorEmail.close();
                    }
                }
                cursorEmail.close();
                long end = SystemClock.uptimeMillis();
                Log.d("END", "TimeForContacts " + (end - start) + " ms");
            }
        }finally {
            cursor.close();
            contact_adapter=new Contact_adapter(getContext(),arrayList);
            listView.setAdapter(contact_adapter);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                contact_model = (Contact_model) parent.getItemAtPosition(position);
                toggle = (ToggleButton) view.findViewById(R.id.checkbox);
                toggle.setChecked(!toggle.isChecked());
            }
        });
    }
    /**
     * Reads contacts on a worker thread. onPreExecute and onPostExecute run on the main thread and
     * bracket that work with the progress dialog.
     */
    private class LoginAsyncTask extends AsyncTask<Void, Void, Void>
    {


        @Override
        protected void onPreExecute() {
            Staticfuntions.progrss(mainfrag_activity);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            long start = SystemClock.uptimeMillis();
            // getActivity() is called on the worker thread, so the fragment must still be attached
            // when the task starts running.
            ContentResolver cr = getActivity().getContentResolver();
            Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null);
            if (cursor!=null)
                try {
                    // Column indexes are looked up once before the loop and reused for every row.
                    final int contactIdIndex=cursor.getColumnIndex(ContactsContract.Contacts._ID);
                    final int displayNameIndex=cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                    final int imag_uri_index=cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI);
                    // contact_id, name, imag_uri, contact_model and arrayList are instance fields
                    // written from the background thread. The list is handed to an adapter only in
                    // onPostExecute, after the loop has finished.
                    while (cursor.moveToNext()) {
                        contact_id=cursor.getString(contactIdIndex);
                        imag_uri=cursor.getString(imag_uri_index);
                        name=cursor.getString(displayNameIndex);
                        // One email query runs per contact, filtered by that contact's id. A
                        // contact with two email rows yields two list entries sharing the name and
                        // photo, and a contact with none yields no entry.
                        Cursor cursorEmail = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                                new String[]{contact_id}, null);
                        while (cursorEmail.moveToNext()) {
                            Object email = cursorEmail.getString(
                                    cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                            if (String.valueOf(email)!=null){
                                // Each entry starts with the selection flag held in the selected
                                // field, then gets its name, email string and photo URI from the
                                // current rows.
                                contact_model=new Contact_model(selected,null,null);
                                contact_model.setName(name);
                                contact_model.setContact(String.valueOf(email));
                                contact_model.setImag_uri(imag_uri);
                                arrayList.add(contact_model);
                            }else
                            {
                                cursorEmail.close();
                            }
                        }
                        cursorEmail.close();
                        long end = SystemClock.uptimeMillis();
                        // Logs the elapsed time since the task began, once for each contact
                        // processed.
                        Log.d("END", "TimeForContacts " + (end - start) + " ms");
                    }
                }finally {
                    // The contact cursor is closed even when a query or read throws.
                    cursor.close();
                }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Staticfuntions.hidedialoge();
            // getContext() and listView here require the fragment to still be attached with its
            // view created. The progress dialog is hidden before the adapter is set.
            contact_adapter=new Contact_adapter(getContext(),arrayList);
            listView.setAdapter(contact_adapter);
            super.onPostExecute(aVoid);
        }
    }
}
