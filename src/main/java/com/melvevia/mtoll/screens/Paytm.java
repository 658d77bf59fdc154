/*
 * Takes an amount typed by the user and runs a payment through the Paytm SDK staging service.
 * Tapping Buy gets a checksum and order id from BussinessLogic.generateChecksum on a background
 * task. initializePaytmPayment then starts the transaction with this fragment as the callback. A
 * transaction response is mapped to a PayStatusDTO and posted with BussinessLogic.updatePayStatus
 * on a second task. Both tasks share mBusyIndicator: onPreExecute creates it only when it is null,
 * and onPostExecute dismisses it and sets it back to null. generateCheckSum sets txnAmount and
 * user, and the checksum task's onPostExecute reads them later.
 */
package com.melvevia.mtoll.screens;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.PayStatusDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.PayTM;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.TreeMap;

public class Paytm extends Fragment implements PaytmPaymentTransactionCallback{
    /**
     * The field the amount is read from when Buy is tapped.
     */
    EditText textViewPrice;
    private ProgressDialog mBusyIndicator;
    private Context mContext;
    /**
     * Read from the arguments under key "1" in onCreate.
     */
    private int page;
    private AlertDialog mDialog;
    private AsyncTask<String, String, StatusDTO> payTMTask;
    private AsyncTask<PayStatusDTO,String,StatusDTO> payStatusTask;
    /**
     * Static, so every instance shares one value; it is set at tap time and read again once the
     * checksum returns.
     */
    static String txnAmount;
    User user;
    /**
     * Stores the page under the key "1"; onCreate reads it back with a default of 1.
     */
    public static Paytm newInstance(int page) {
        Paytm fragment = new Paytm();
        Bundle args = new Bundle();
        args.putInt("1", page);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set when the fragment is built through newInstance.
        page = getArguments().getInt("1", 1);
        mContext = getContext();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity();
        View rootView = null;
        try {
            rootView=inflater.inflate(R.layout.paytm, container, false);
            textViewPrice=(EditText)rootView. findViewById(R.id.textViewPrice);
            rootView. findViewById(R.id.buttonBuy).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    generateCheckSum();
                }
            });
        } catch (Exception ex) {
            rootView = null;
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("mtoll stopping with error:  " + ex.getMessage());
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            mDialog = builder.show();
            Log.i("ContentValues", "Error:  ", ex);
        }
        return rootView;
    }
    private void generateCheckSum() {
        // The trimmed text is kept as a string and never parsed; empty input starts no task and
        // shows no message.
        txnAmount = textViewPrice.getText().toString().trim();
       if (!txnAmount.isEmpty()) {
           // The customer id is stored as a string preference and must parse as an int for
           // getUser.
           String strCustId = MtollPreferences.loadStringPreferences("CustomerId", mContext);
           user = BussinessLogic.getUser(Integer.parseInt(strCustId), mContext);
           payTMTask = new AsyncTask<String, String, StatusDTO>() {
               @Override
               protected StatusDTO doInBackground(String... params) {
                   StatusDTO statusDTO = null;
                   try {
                       String amount = params[0];
                       // Any exception leaves statusDTO null, which onPostExecute reports with the
                       // "could not be started" toast.
                       statusDTO = BussinessLogic.generateChecksum(user,amount, mContext);
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   return statusDTO;
               }

               @Override
               protected void onPreExecute() {
                   // The null check keeps a second dialog from opening while one is already shown.
                   if (mBusyIndicator == null) {
                       mBusyIndicator = Resources.getProgressDialog(getActivity(),
                               getActivity().getResources().getString(R.string.PaymentProgress));
                       mBusyIndicator.setCancelable(false);
                       mBusyIndicator.show();
                   }
               }

               @Override
               protected void onProgressUpdate(String... text) {
               }

               @Override
               protected void onPostExecute(StatusDTO statusDTO) {
                   // dismiss() relies on onPreExecute having created the dialog, and clearing the
                   // field lets the next task make a fresh one.
                   mBusyIndicator.dismiss();
                   mBusyIndicator = null;
                   if (statusDTO != null) {
                       String checksum = statusDTO.getCheckSum();
                       Resources.setPrintLine("Paytm Checksum>>>>>   " +checksum);
                       // The amount comes from the static txnAmount rather than the task
                       // parameter, so both hold the same value only while no other tap has
                       // changed it.
                       PayTM paytm = new PayTM("PAYTM_MERCHANT_ID", "WAP", txnAmount, "APP_STAGING",
                               "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp", "Retail");
                       initializePaytmPayment(statusDTO,paytm,user);
                   } else {
                       Toast.makeText(getActivity(), "Payment could not be started!",
                               Toast.LENGTH_SHORT).show();
                   }
               }
           };
           payTMTask.execute(new String[]{txnAmount});
       }
    }

    /**
     * Builds the order map for the SDK. MID is a literal, ORDER_ID and CHECKSUMHASH come from the
     * server response, CUST_ID is the user's account id, and the rest come from the PayTM object.
     */
    private void initializePaytmPayment(StatusDTO statusDTO, PayTM paytm, User user) {
        PaytmPGService Service = PaytmPGService.getStagingService();
        TreeMap<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("MID", "PAYTM_MERCHANT_ID");
        paramMap.put("ORDER_ID", statusDTO.getOrderId());
        paramMap.put("CUST_ID",""+user.getAccountId());
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("TXN_AMOUNT",paytm.getTxnAmount());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        paramMap.put("CHECKSUMHASH", statusDTO.getCheckSum());
        PaytmOrder order = new PaytmOrder(paramMap);
        // The order is registered before the transaction starts, with null passed as the second
        // argument.
        Service.initialize(order, null);
        // Passing this as the callback routes the SDK results to onTransactionResponse and the
        // error methods below.
        Service.startPaymentTransaction(getActivity(), true, true, this);
    }
    /**
     * Copies the response fields by name. TXNID and TXNAMOUNT are read with getLong, which returns
     * 0 when the key is missing or holds another type.
     */
    private PayStatusDTO getPayStatusDTO(Bundle bundle) {
        PayStatusDTO payStatusDTO=new PayStatusDTO();
        payStatusDTO.setMID(bundle.getString("MID"));
        payStatusDTO.setTXNID(bundle.getLong("TXNID"));
        payStatusDTO.setORDERID(bundle.getString("ORDERID"));
        payStatusDTO.setBANKTXNID(bundle.getString("BANKTXNID"));
        payStatusDTO.setTXNAMOUNT(bundle.getLong("TXNAMOUNT"));
        payStatusDTO.setCURRENCY(bundle.getString("CURRENCY"));
        payStatusDTO.setSTATUS(bundle.getString("STATUS"));
        payStatusDTO.setRESPCODE(bundle.getString("RESPCODE"));
        payStatusDTO.setRESPMSG(bundle.getString("RESPMSG"));
        payStatusDTO.setGATEWAYNAME(bundle.getString("GATEWAYNAME"));
        payStatusDTO.setBANKNAME(bundle.getString("BANKNAME"));
        payStatusDTO.setPAYMENTMODE(bundle.getString("PAYMENTMODE"));
        payStatusDTO.setCHECKSUMHASH(bundle.getString("CHECKSUMHASH"));
        return payStatusDTO;
    }
    @Override
    public void onTransactionResponse(Bundle bundle) {
        // The raw bundle is shown as a toast before it is converted and sent on.
        Toast.makeText(getActivity(), bundle.toString(), Toast.LENGTH_LONG).show();
        PayStatusDTO payStatusDTO = getPayStatusDTO(bundle);

        payStatusTask = new AsyncTask<PayStatusDTO, String, StatusDTO>() {
            @Override
            protected StatusDTO doInBackground(PayStatusDTO... payStatusDTOS) {
                StatusDTO statusDTO = null;
                try {
                    // The context is fetched when the task runs, not when the response arrived.
                    statusDTO = BussinessLogic.updatePayStatus(payStatusDTOS[0],getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return statusDTO;
            }

            @Override
            protected void onPreExecute() {
                if (mBusyIndicator == null) {
                    mBusyIndicator = Resources.getProgressDialog(getActivity(),
                            getActivity().getResources().getString(R.string.UpdatePayStatus));
                    mBusyIndicator.setCancelable(false);
                    mBusyIndicator.show();
                }
            }
            @Override
            protected void onProgressUpdate(String... text) {

            }
            @Override
            protected void onPostExecute(StatusDTO statusDTO) {
                // Whatever the outcome, the shared dialog is dismissed and cleared before the
                // result toast.
                mBusyIndicator.dismiss();
                mBusyIndicator = null;
                // A null result means updatePayStatus threw or returned nothing; both cases show
                // "not updated".
                if(statusDTO!=null){
                    Toast.makeText(getActivity(), "Pay Status updated!",
                            Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(), "Pay Status not updated!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        };
        payStatusTask.execute(payStatusDTO);
    }

    /**
     * Each SDK error callback below only shows a toast; none of them posts a pay status or resets
     * state.
     */
    @Override
    public void networkNotAvailable() {
        Toast.makeText(getActivity(), "Network error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void someUIErrorOccurred(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressedCancelTransaction() {

        Toast.makeText(getActivity(), "Back Pressed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        // The message and the bundle text are joined with no separator.
        Toast.makeText(getActivity(), s + bundle.toString(), Toast.LENGTH_LONG).show();

    }
}
