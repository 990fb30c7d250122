/*
 * Static helpers shared across screens: preference storage keyed by file name, runtime permission
 * checks, a progress dialog and an alert dialog kept in static fields, calendar event insertion,
 * share, dial, browser and store intents, date arithmetic, and input validation. Calendar
 * insertion runs addevent through splitdate and splittime, which parse strings into the static
 * year, month, days, hours and minutes fields that addevent reads right after each pair of calls,
 * so each parse must be used before the next one overwrites it. progrss must come before
 * hidedialoge, because only progrss assigns progressDialog. errorr_dialoge keeps its dialog and
 * views in Staticvaribles fields, and bottomsharedate writes through preference handles stored
 * there too.
 */
package pelmemex.re2qa.com.olathepark.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.CalendarContract;
import android.support.annotation.RequiresApi;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.modle.Connectdevice_model;
import pelmemex.re2qa.com.olathepark.modle.More_model;

import static android.content.Context.MODE_PRIVATE;

public class Staticfuntions {
    /**
     * Scratch values written by splitdate (month as written, 1-12, then days and year) and
     * splittime (hours as written on a 12-hour clock, and minutes), then read by addevent. They
     * keep their last values between calls, so a time string with no colon leaves minutes from the
     * previous parse.
     */
    public static int year,month,days,hours,minutes;
    /**
     * Turns off the bottom bar's shifting mode by reflection on the private mShiftingMode field of
     * its menu view, which is taken as the bar's first child. If the support library's menu view
     * has no such field, or the field can't be written, the error is logged and the bar keeps its
     * default behaviour.
     */
    @SuppressLint("RestrictedApi")
    public static void removeShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            // Each item needs its own shifting flag cleared as well. Setting its current checked
            // state again makes the item redraw with the new layout.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShiftingMode(false);
                // set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("BottomNav", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BottomNav", "Unable to change value of shift mode", e);
        }
    }


    /**
     * Loads the font asset at font_path on every call. It applies the font plain when Bold equals
     * Typeface.NORMAL and bold for any other value, Typeface.ITALIC included. It then sets the
     * size and returns the same view, so calls can be chained.
     */
    public static MTextView typase(MTextView textView, String font_path, Context context, int size, int Bold) {
        Typeface font = Typeface.createFromAsset(context.getAssets(),font_path);
        if(Bold==Typeface.NORMAL){
            textView.setTypeface(font);
        }else {
            textView.setTypeface(font, Typeface.BOLD);
        }
        textView.setTextSize(size);

        return textView;
    }
    /**
     * Re-formats a date string from one SimpleDateFormat pattern to another using the default
     * locale. For example, with HH:mm in and h:mm a out, 19:30 becomes 7:30 PM under an English
     * locale. A string that fails to parse yields an empty string after its stack trace is
     * printed.
     */
    public static String DateFormatter(String Currentvalues, String inputPattern, String outputPattern) {
        SimpleDateFormat inputFormat,outputFormat;
        Date date = null;
        String str = "";

        inputFormat = new SimpleDateFormat(inputPattern);
        outputFormat = new SimpleDateFormat(outputPattern);
        try {
            date = inputFormat.parse(Currentvalues);
            Log.d("Changed date",""+outputFormat.format(date));
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;

    }

    /**
     * Returns today in MM/dd/yyyy, the layout splitdate reads. The firstcall argument is not used.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String show_currentdate(String firstcall){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");

        return format.format(calendar.getTime());

    }

    /**
     * Each key gets its own preferences file named after the key, holding one string under that
     * same key, and commit writes synchronously before returning. readPreferences,
     * readsearcrhPreferences and readPreferencesbubdle use the same layout, so any of them reads
     * what any of these savers wrote.
     */
    public static void savePreferences(Activity context, String key, String Value) {
        SharedPreferences preferences = context.getSharedPreferences(key, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, Value);
        editor.commit();

    }  public static void savePreferencess(Context context, String key, String Value) {
        // Same storage layout as savePreferences, but it takes any Context instead of an Activity.
        SharedPreferences preferences = context.getSharedPreferences(key, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, Value);
        editor.commit();

    }

    /**
     * Returns defValue when the key's file has no entry for the key.
     */
    public static String readPreferences(Activity context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(key, MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    /**
     * Removes key from the file named Keys.fragment_call, not from the per-key file the savers
     * use. A value saved under key is therefore removed here only when key equals
     * Keys.fragment_call.
     */
    public static void delete(Activity context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(Keys.fragment_call, MODE_PRIVATE);
        preferences.edit().remove(key).commit();
    }
    /**
     * Same pattern as delete, but against the Keys.challlengetype file.
     */
    public static void deletechallengetype(Activity context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(Keys.challlengetype, MODE_PRIVATE);
        preferences.edit().remove(key).commit();
    }

    public static void save_searcrh_Preferences(Activity context, String key, String Value) {
        SharedPreferences preferences = context.getSharedPreferences(key, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, Value);
        editor.commit();

    }

    public static String readsearcrhPreferences(Activity context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(key, MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    /**
     * Same as delete: it removes key from the Keys.fragment_call file.
     */
    public static void deletesearcrh(Activity context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(Keys.fragment_call, MODE_PRIVATE);
        preferences.edit().remove(key).commit();
    }

    public static void savePreferencesbudle(Activity context, String key, String Value) {
        SharedPreferences preferences = context.getSharedPreferences(key, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, Value);
        editor.commit();

    }

    public static String readPreferencesbubdle(Activity context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(key, MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    /**
     * Same pattern as delete, but against the Keys.data_bundle file.
     */
    public static void deletebudle(Activity context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(Keys.data_bundle, MODE_PRIVATE);
        preferences.edit().remove(key).commit();
    }

    /**
     * True only when the contacts-read, calendar-write and phone-call permissions are all granted;
     * any single denial makes it false.
     */
    public static boolean checkPermission(Activity context){
        int verify_contacts = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
        int verify_addevent = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
        int verify_call = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        return verify_contacts == PackageManager.PERMISSION_GRANTED  && verify_addevent == PackageManager.PERMISSION_GRANTED && verify_call==PackageManager.PERMISSION_GRANTED ;
    }


    /**
     * Takes the three statuses as separate checkSelfPermission results and, if any is not granted,
     * requests all three in one request. The user's answer arrives in the activity's
     * onRequestPermissionsResult with Keys.RequestPermissionCode.
     */
    public static void requestPermission(Activity context, int verify_contacts, int verify_addevent, int verify_call){
        if (verify_contacts != PackageManager.PERMISSION_GRANTED || verify_addevent != PackageManager.PERMISSION_GRANTED || verify_call != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.CALL_PHONE
            }, Keys.RequestPermissionCode);
        }
    }

    /**
     * Holds the dialog from the last progrss call, and hidedialoge dismisses only this one. A
     * second progrss before hidedialoge leaves the first dialog showing with no reference kept
     * here.
     */
    public static ProgressDialog progressDialog;
    /**
     * The dialog is non-cancelable, so the back key does not close it; it stays up until
     * hidedialoge runs.
     */
    public static void progrss(Context context){
        progressDialog = new ProgressDialog(context,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Please wait....");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Calling this before any progrss call throws NullPointerException, because progressDialog is
     * still null.
     */
    public static void hidedialoge(){
        progressDialog.dismiss();
    }


    /**
     * The event runs from start_date (MM/dd/yyyy) at start_time to end_date (start_date where it is
     * empty) at end_time. Dates are read through splitdate, times through splittime; a PM time is
     * 12 hours later, so 12 PM is noon and 12 AM midnight.
     */
    public static void addevent(Context context, String title, String discription, int cal_id, String start_date, String end_date, String start_time, String end_time){

        // Without calendar-write permission the event is skipped silently and no confirmation
        // dialog appears.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ContentResolver cr = context.getContentResolver();

// event insert
        ContentValues values = new ContentValues();
        // The parsed start values must become startDate before the end strings are parsed, because
        // both parses overwrite the same static fields.
        splitdate(start_date);
        splittime(start_time);
        Calendar date = Calendar.getInstance();
        // Calendar months are zero-based, hence month-1. hours%12 maps 12 to 0 before the PM
        // offset, so 7:30 PM gives 7+12 = 19:30. Only an uppercase PM in start_time adds 12,
        // although splittime accepts lowercase markers for the minutes.
        date.set(year,(month-1),days,hours % 12 + (start_time.contains("PM") ? 12 : 0),minutes,9);
        long startDate = date.getTimeInMillis();

        // A null or empty end_date falls back to start_date, which gives a same-day event.
        splitdate(TextUtils.isEmpty(end_date) ? start_date : end_date);
        splittime(end_time);
        Calendar date1 = Calendar.getInstance();
        date1.set(year,(month-1),days,hours % 12 + (end_time.contains("PM") ? 12 : 0),minutes,9);
        long endateTime = date1.getTimeInMillis();


        values.put(CalendarContract.Events.DTSTART, startDate);

        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DTEND, endateTime);
        values.put(CalendarContract.Events.DESCRIPTION, discription);
        values.put(CalendarContract.Events.CALENDAR_ID, cal_id);
        // The zone stored is the device's current zone ID, the same zone the Calendar instances
        // above used to compute the milliseconds.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());

        // insert returns the new event's URI, which is not used here.
        cr.insert(CalendarContract.Events.CONTENT_URI, values);

        // Confirms with the shared alert dialog once insert returns.
        Staticfuntions.errorr_dialoge(context,R.string.event_added);

    }// end of addEvent

// SEND CHALLANGE
public static void sendchallange(Activity activity,String subject,String body,String email){
    // Addresses the message to the single email given. Intent.createChooser lets the user pick any
    // app that handles text/plain sends.
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.setType("text/plain");
    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
            new String[]{email});
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
            body);

    activity.startActivity(Intent.createChooser(emailIntent, "Share via"));


}

    //end of send challange

    public static ArrayList<More_model> more_modelArrayList(){
        // Builds a new list on each call: twelve entries in a fixed order, each pairing a label
        // string resource with a drawable resource.
        ArrayList<More_model> more_modelArrayList = new ArrayList<>();
        more_modelArrayList.add(new More_model(R.string.RecPrograms,R.drawable.rectopbar));
        more_modelArrayList.add(new More_model(R.string.ParksandFacilites,R.drawable.parkstopbar));
        more_modelArrayList.add(new More_model(R.string.Event,R.drawable.eventflag));
        more_modelArrayList.add(new More_model(R.string.FitnessandWellness,R.drawable.fitness));
        more_modelArrayList.add(new More_model(R.string.CommunityCenter,R.drawable.community));
        more_modelArrayList.add(new More_model(R.string.Trail,R.drawable.trail));
        more_modelArrayList.add(new More_model(R.string.InclementWeather,R.drawable.inclement));
        more_modelArrayList.add(new More_model(R.string.Challenges,R.drawable.challenges));
        more_modelArrayList.add(new More_model(R.string.ConnectwithUS,R.drawable.connect));
        more_modelArrayList.add(new More_model(R.string.RecipeResources,R.drawable.recipe));
        more_modelArrayList.add(new More_model(R.string.Calendar,R.drawable.calendar));
        more_modelArrayList.add(new More_model(R.string.Employment,R.drawable.employment));

        return more_modelArrayList;
    }

    public static ArrayList<Connectdevice_model> connectdevice_modelArrayList(){
        // Four fixed device names, rebuilt on each call.
        ArrayList<Connectdevice_model> connectdevice_modelArrayList = new ArrayList<>();
        connectdevice_modelArrayList.add(new Connectdevice_model("Apple"));
        connectdevice_modelArrayList.add(new Connectdevice_model("Samsung"));
        connectdevice_modelArrayList.add(new Connectdevice_model("OPPO"));
        connectdevice_modelArrayList.add(new Connectdevice_model("Nokia"));
        return connectdevice_modelArrayList;
    }

    //=======split Date for Calendar event===========

    public static void splitdate(String strCurrentDate){
        // Expects month/day/year separated by slashes, as show_currentdate produces. Pattern.quote
        // keeps the separator literal in the regex-based split. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and non-digit fields throw NumberFormatException.
        String[] fdate = strCurrentDate.split(Pattern.quote("/"));
        month = Integer.parseInt( fdate[0]);
        days = Integer.parseInt( fdate[1]);
        year = Integer.parseInt( fdate[2]);
    }
    /**
     * Parses h:mm with an optional AM/PM marker in either case. For example, "7:30 PM" splits on
     * the colon into "7" and "30 PM", giving hours 7; cutting the second part at PM and trimming
     * gives minutes 30. The marker itself is not stored, so addevent reads it from the original
     * string.
     */
    public static void splittime(String ttime){
        String[] time_parts = ttime.split(Pattern.quote(":"));
        String[] minute_parts;
        minute_parts = new String[0];
        for (int l=0;l<time_parts.length;l++){
            if(l==0){
                // Non-digits are stripped from the hour, so leading spaces do not break parsing.
                // Parts past the second, such as the seconds in 7:30:00, are ignored.
                hours = Integer.parseInt( time_parts[0].replaceAll("[^0-9]+", ""));
            }else if(l==1){
                // Only the second part can carry the marker, and cutting at it keeps the digits
                // before it. With no colon this branch never runs and minutes keeps its prior
                // value.
                if(time_parts[1].contains("AM")||time_parts[1].contains("am")){
                    if(time_parts[1].contains("AM")){
                        minute_parts = time_parts[1].split(Pattern.quote("AM"));
                    }else if(time_parts[1].contains("am")){
                        minute_parts = time_parts[1].split(Pattern.quote("am"));
                    }
                    minutes = Integer.parseInt( minute_parts[0].trim());
                }else if(time_parts[1].contains("PM")||time_parts[1].contains("pm")){
                    if(time_parts[1].contains("pm")){
                        minute_parts = time_parts[1].split(Pattern.quote("pm"));
                    }else if(time_parts[1].contains("PM")){
                        minute_parts = time_parts[1].split(Pattern.quote("PM"));
                    }
                    minutes = Integer.parseInt( minute_parts[0].trim());
                }else {
                    minutes = Integer.parseInt( time_parts[1].trim());
                }

            }
        }
    }
    // END SPLIT DATE FOR ADD TO CALENDER

    //BASE SHARE DATA

    public static void sharedata(Activity activity,String subjectt,String Ebody){
        // Same chooser as sendchallange but with no recipient set, so the user picks both the app
        // and the recipient.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectt);
        emailIntent.putExtra(Intent.EXTRA_TEXT, Ebody);
        activity.startActivity(Intent.createChooser(emailIntent, "Share via"));
    }


    /**
     * Saves title and description into the Keys.bottomshare file in one synchronous commit. The
     * preferences and editor are kept in Staticvaribles fields, replacing the previous handles.
     */
    public static void bottomsharedate(Context context,String title,String des){
        Staticvaribles.bottomshare = context.getSharedPreferences(Keys.bottomshare, MODE_PRIVATE);
        Staticvaribles.bottomshare_editor = Staticvaribles.bottomshare.edit();
        Staticvaribles.bottomshare_editor.putString(Keys.bottomshare_title, title);
        Staticvaribles.bottomshare_editor.putString(Keys.bottomshare_des, des);
        Staticvaribles.bottomshare_editor.commit();

    }

    /**
     * Only null and zero-length text fail; whitespace such as a single space passes.
     */
    public static boolean validateFields(String text) {
        return !TextUtils.isEmpty(text);
    }
    //CHECK VALID EMAIL
    public static boolean isValidEmailAddress(String email) {
        String ePattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern);
        java.util.regex.Matcher m = p.matcher(email);
        return m.matches();
    }


    // CALCULATE TOTAL NO OF DAYS FROM START TO END DATE

    public static long Daybetween(String date1,
                                  String date2, String dateFormat){
        // Parses both strings with dateFormat in an English locale. If either parse fails, the
        // trace is printed and the subtraction below throws NullPointerException on the null date.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = sdf.parse(date1);
            endDate = sdf.parse(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long difference = endDate.getTime() - startDate.getTime();
        // Integer division truncates toward zero, so dates 36 hours apart give 1 and a date2
        // earlier than date1 gives a negative count. A span crossing a daylight-saving shift is an
        // hour longer or shorter before the truncation.
        return difference / (24 * 60 * 60 * 1000);
    }

    // CALCULATE TOTAL NO OF WEEEK FROM START TO END DATE
    public static long Week(String date1,
                            String date2, String dateFormat){
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = sdf.parse(date1);
            endDate = sdf.parse(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long difference = endDate.getTime() - startDate.getTime();
        // The 604,800,000 ms in a week still fits in int arithmetic; dates 13 days apart give 1.
        return difference / (7 * 24 * 60 * 60 * 1000);
    }

    /**
     * Builds a fresh borderless, centred, non-cancelable alert from custom_alert and shows msge,
     * which is a string resource id. The dialog and its views go into Staticvaribles, replacing
     * any earlier ones.
     */
    public static void errorr_dialoge(Context context,int msge) {
        Staticvaribles.dialog = new Dialog(context, R.style.DialogSlideAnim);
        Staticvaribles.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Staticvaribles.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Staticvaribles.dialog.getWindow().setGravity(Gravity.CENTER);

        Staticvaribles.dialog.setContentView(R.layout.custom_alert);
        Staticvaribles.dialog.setCancelable(false);
        Staticvaribles.dialog.show();
        Staticvaribles.cancel = (Button) Staticvaribles.dialog.findViewById(R.id.cancel);

        Staticvaribles.textView1 =  Staticvaribles.dialog.findViewById(R.id.error_text);
        Staticvaribles.textView1.setText(msge);

        Staticvaribles.dialog.show();

        // The listener dismisses whatever dialog Staticvaribles.dialog holds at click time. If
        // another alert was built in the meantime, this button closes that newer one.
        Staticvaribles.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Staticvaribles.dialog.dismiss();
            }
        });
        Staticvaribles.dialog.show();
    }

    public static void dialer(Context context,String number){

        // Keeps digits only, so a leading plus sign, spaces, dashes and parentheses are dropped
        // before the tel: URI is built.
        String trimmedString=number.replaceAll("[^0-9]+", "");
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + trimmedString));
        // ACTION_CALL dials straight away and needs CALL_PHONE; without it nothing happens and no
        // message is shown.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * color is a color resource id, which is resolved and then darkened. Below API 21 the status
     * bar colour cannot be set, so nothing happens.
     */
    public static void darkenStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(
                    darkenColor(ContextCompat.getColor(activity, color)));
        }
    }

    // darken color by 20%
    private static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales only the HSV value channel, so a value of 1.0 becomes 0.8 and hue and saturation
        // stay the same.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }
    /**
     * No handler check is made, so a URL that no installed app can open makes startActivity throw
     * ActivityNotFoundException.
     */
    public static void openbrowser(Context context,String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);

    }
    /**
     * Re-enables the view 200 ms later through a Handler bound to the calling thread's Looper, so
     * it must be called from a thread that has one, such as the main thread.
     */
    public static void enable(final ImageView imageView){
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                imageView.setEnabled(true);

            }
        }, 200);
    }
    public static void app_storelink(Context context){
        // The store scheme is tried first. The catch covers any exception, and the fallback opens
        // the same details page over https.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ua.record"));
            context.startActivity(intent);
        } catch (Exception e) {
            // no store app, fall back to the web page
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ua.record"));
            context.startActivity(intent);
        }
    }

}
