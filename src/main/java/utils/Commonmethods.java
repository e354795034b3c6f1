package utils;

import android.app.Activity;

import beans.MainItembean;
import beans.MyResponcebean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Commonmethods {

    /**
     * Created in both constructors, so it is set before any method runs.
     */
    ServiceHandler serviceHandler=null;
    Activity activity=null;

    public Commonmethods() {
        this.serviceHandler = new ServiceHandler();
    }
    public Commonmethods(Activity mactivity) {
        this.serviceHandler = new ServiceHandler();
        this.activity=mactivity;
    }

    /**
     * Returns an empty list when success is not 1 or result is empty. If parsing fails partway, it
     * returns the items added so far, because every exception is caught and only printed.
     */
    public ArrayList<MainItembean> getsayaris(String categoryID, String lastsayariID) {

            ArrayList<MainItembean> mainItembeanArrayList=new ArrayList<MainItembean>();

            try {

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("http://content-service.example/services/json/get_nonveg_shayari/");
            // Null or empty ids are skipped, so with only lastsayariID set, that id takes the path
            // segment a category id would use.
            if (categoryID != null && !categoryID.equals("")) {
                stringBuffer.append("/" + categoryID);
            }
            if (lastsayariID != null && !lastsayariID.equals("")) {
                stringBuffer.append("/" + lastsayariID);
            }

            MyResponcebean myResponcebean = this.serviceHandler.makeServiceCall(stringBuffer.toString(), ServiceHandler.GET, null);
            JSONObject jsonObject = new JSONObject(myResponcebean.getHtmlcontent());
            if (jsonObject.getInt("success") == 1) {

                JSONArray jsonArray_categories = jsonObject.getJSONArray("result");
                if (jsonArray_categories != null && jsonArray_categories.length() != 0) {
                    for (int j = 0; j < jsonArray_categories.length(); j++) {
                        JSONObject jsonObject_single_sayari = jsonArray_categories.getJSONObject(j);
                        MainItembean mainItembean = new MainItembean();
                        mainItembean.setIsServiceSuccess(true);
                        mainItembean.setSayariID(jsonObject_single_sayari.getString("shayari_id"));
                        mainItembean.setSayariContent(jsonObject_single_sayari.getString("shayari"));
                        mainItembean.setCategoryID(jsonObject_single_sayari.getString("category_id"));
                        mainItembean.setTotal_view(jsonObject_single_sayari.getString("total_view"));
                        // The raw text is stored first, then replaced by its unescaped form.
                        mainItembean.setSayariContent(unescapeJava(mainItembean.getSayariContent()));
                        mainItembeanArrayList.add(mainItembean);
                    }
                }
            }
        } catch ( JSONException e) {
            e.printStackTrace();
        } catch ( Exception e) {
            e.printStackTrace();
        }
        return mainItembeanArrayList;
    }


    public static String unescapeJava(String escaped) {
        if(escaped.indexOf("\\u")==-1)
            return escaped;

        String processed="";

        int position=escaped.indexOf("\\u");
        while(position!=-1) {
            if(position!=0)
                processed+=escaped.substring(0,position);
            String token=escaped.substring(position+2,position+6);
            // Cutting off the consumed part means the next indexOf searches only the remaining
            // text.
            escaped=escaped.substring(position+6);
            processed+=(char)Integer.parseInt(token,16);
            position=escaped.indexOf("\\u");
        }
        processed+=escaped;

        return processed;
    }

    /**
     * Posts shayari_id as a form parameter. The reply is not read, and any exception is printed
     * and swallowed.
     */
    public void shayariDetails(String shayariID) {
        try {

            NameValuePair shayariIDPair = new BasicNameValuePair("shayari_id", shayariID);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(shayariIDPair);
            String url = "http://content-service.example/services/json/get_shayari_detail";
            serviceHandler.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
