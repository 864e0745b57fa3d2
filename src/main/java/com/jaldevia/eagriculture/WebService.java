package com.jaldevia.eagriculture;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebService {
    // Name space
    private static String NAMESPACE="http://localhost/uatwebland/";

    // Web URL
    private static String URL = "http://webland.ap.gov.in/wspahani.asmx";
    private static String SOAP_ACTION = "http://localhost/uatwebland/GetSurveyNumberDetails";
    private static String SOAP_ACTION1="http://localhost/uatwebland/GetCurrentPahaniDetails";
   

    // Returns the survey numbers of a village; null on failure
    public static ArrayList<String> getSurveryNumbers(String district_code, String mandal_code,
    		String village_code,String year,String webMethName) {

        //Create request
        SoapObject request = new SoapObject(NAMESPACE, webMethName);

        //Property which holds input parameters
        PropertyInfo p1 = new PropertyInfo();
        //Set Name
        p1.setName("Dcode");
        //Set type and value
         p1.setType(String.class);    //Xml Type
        p1.setValue(district_code);



        //Add the property to request object
        request.addProperty(p1);

        //Create parameter
        PropertyInfo p2 = new PropertyInfo();
        //Set Name
        p2.setName("Mcode");
        //Set type and value
         p2.setType(String.class);
        p2.setValue(mandal_code);
        

        
        //Add the property to request object
        request.addProperty(p2);

        //Create parameter
        PropertyInfo p3 = new PropertyInfo();
        //Set Name
        p3.setName("VCode");
       
         p3.setType(String.class);
        //Set Value
        p3.setValue(village_code);
        //Add the property to request object;
        request.addProperty(p3);
        
        
      //Create parameter
        PropertyInfo p4 = new PropertyInfo();
        //Set Name
        p4.setName("year");
         p4.setType(Integer.class);
        //Set Value
        p4.setValue(year);
        //Add the property to request object;
        request.addProperty(p4);

        //Create envelope
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;

        //Set output SOAP object
        envelope.setOutputSoapObject(request);

        //Create HTTP call object
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        
        ArrayList<String> ar = new ArrayList<String>();
        try {
            //Invoke web service
            androidHttpTransport.call(SOAP_ACTION, envelope);
            //Get the response
            SoapObject response = (SoapObject) envelope.getResponse();
            for(int i=0;i<response.getPropertyCount();i++){
                SoapObject s = (SoapObject)response.getProperty(i);
                String str = s.getProperty(3).toString();

                ar.add(str);
                
            }
            return ar;


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }



    
    
    public static ArrayList<String> getFarmersData(String district, String mandal, String village,
    		String surveyNo,String year,String uid,String password,String webMethName){
    	
    	SoapObject request = new SoapObject(NAMESPACE, webMethName);
  
        PropertyInfo p1 = new PropertyInfo();
        //Set Name
        p1.setName("Dcode");
        //Set type and value
         p1.setType(Integer.class);    //Xml Type
        p1.setValue(district);
        //Add the property to request object
        request.addProperty(p1);


        PropertyInfo p2 = new PropertyInfo();
        p2.setName("Mcode");
         p2.setType(Integer.class);
        p2.setValue(mandal);
        //Add the property to request object
        request.addProperty(p2);

        //Create parameter
        PropertyInfo p3 = new PropertyInfo();
        //Set Name
        p3.setName("VCode");
         p3.setType(Integer.class);
        p3.setValue(village);
        //Add the property to request object;
        request.addProperty(p3);
        
        
      //Create parameter
        PropertyInfo p4 = new PropertyInfo();
        //Set Name
        p4.setName("sur_No");
         p4.setType(String.class);
        //Set Value
        p4.setValue(surveyNo);
        //Add the property to request object;
        request.addProperty(p4);
        
      //Create parameter
        PropertyInfo p5 = new PropertyInfo();
        //Set Name
        p5.setName("year");
         p5.setType(Integer.class);
        //Set Value
        p5.setValue(year);
        //Add the property to request object;
        request.addProperty(p5);
        
      //Create parameter
        PropertyInfo p6 = new PropertyInfo();
        //Set Name
        p6.setName("uid");
         p6.setType(String.class);
        //Set Value
        p6.setValue(uid);
        //Add the property to request object;
        request.addProperty(p6);
        
      //Create parameter
        PropertyInfo p7 = new PropertyInfo();
        //Set Name
        p7.setName("pwd");
         p7.setType(String.class);
        //Set Value
        p7.setValue(password);
        //Add the property to request object;
        request.addProperty(p7);


        //Create envelope
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        //Dot Net needs this set
        envelope.dotNet = true;
        //Set output SOAP object
        envelope.setOutputSoapObject(request);

        //Create HTTP call object
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        ArrayList<String> ar = new ArrayList<String>();
        try {
            //Invoke web service
            androidHttpTransport.call(SOAP_ACTION1, envelope);
            //Get the response
            SoapObject response = (SoapObject) envelope.getResponse();
            for(int i=0;i<response.getPropertyCount();i++){

                SoapObject s = (SoapObject)response.getProperty(i);

                String str = s.getProperty(12).toString();

                ar.add(str);

            }
            return ar;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    
    


    public static ArrayList<String> getFatherNamesData(String district, String mandal, String village,
    		String surveyNo,String year,String uid,String password,String webMethName){

        SoapObject request = new SoapObject(NAMESPACE, webMethName);

        PropertyInfo p1 = new PropertyInfo();
        //Set Name
        p1.setName("Dcode");
        //Set type and value
         p1.setType(Integer.class);    //Xml Type
        p1.setValue(district);
        //Add the property to request object
        request.addProperty(p1);


        PropertyInfo p2 = new PropertyInfo();
        p2.setName("Mcode");
         p2.setType(Integer.class);
        p2.setValue(mandal);
        //Add the property to request object
        request.addProperty(p2);

        //Create parameter
        PropertyInfo p3 = new PropertyInfo();
        //Set Name
        p3.setName("VCode");
         p3.setType(Integer.class);
        p3.setValue(village);
        //Add the property to request object;
        request.addProperty(p3);
        
        
      //Create parameter
        PropertyInfo p4 = new PropertyInfo();
        //Set Name
        p4.setName("sur_No");
         p4.setType(String.class);
        //Set Value
        p4.setValue(surveyNo);
        //Add the property to request object;
        request.addProperty(p4);
        
      //Create parameter
        PropertyInfo p5 = new PropertyInfo();
        //Set Name
        p5.setName("year");
         p5.setType(Integer.class);
        //Set Value
        p5.setValue(year);
        //Add the property to request object;
        request.addProperty(p5);
        
      //Create parameter
        PropertyInfo p6 = new PropertyInfo();
        //Set Name
        p6.setName("uid");
         p6.setType(String.class);
        //Set Value
        p6.setValue(uid);
        //Add the property to request object;
        request.addProperty(p6);
        
      //Create parameter
        PropertyInfo p7 = new PropertyInfo();
        //Set Name
        p7.setName("pwd");
         p7.setType(String.class);
        //Set Value
        p7.setValue(password);
        //Add the property to request object;
        request.addProperty(p7);


        //Create envelope
        SoapSerializationEnvelope envelopef = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        //Dot Net needs this set
        envelopef.dotNet = true;
        //Set output SOAP object
        envelopef.setOutputSoapObject(request);

        //Create HTTP call object
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        ArrayList<String> ar = new ArrayList<String>();
        try {
            //Invoke web service
            androidHttpTransport.call(SOAP_ACTION1, envelopef);
            //Get the response
            SoapObject response = (SoapObject) envelopef.getResponse();
            for(int i=0;i<response.getPropertyCount();i++){

                SoapObject s = (SoapObject)response.getProperty(i);

                String str = s.getProperty(15).toString();

                ar.add(str);

            }
            return ar;
          
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
