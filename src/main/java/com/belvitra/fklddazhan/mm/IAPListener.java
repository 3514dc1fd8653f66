/*
 * Handles the purchase SDK callbacks for the activity. onBillingFinish sorts the status code into
 * success or failure. It reports that outcome to the native game through
 * AppActivity.returnNativePayResult, using the pay code saved by AppActivity.startPay.
 * onInitFinish sends the initialisation reason text to IAPHandler as message 10000. Query and
 * unsubscribe results are only printed. When a result map is present, its non-blank fields are
 * appended to a text summary.
 */
package com.belvitra.fklddazhan.mm;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
    private final String TAG = "IAPListener";
    private AppActivity context;
    private IAPHandler iapHandler;

    public IAPListener(Context context, IAPHandler iapHandler) {
        // The cast means the context must be an AppActivity, or the constructor throws
        // ClassCastException.
        this.context = (AppActivity) context;
        this.iapHandler = iapHandler;
    }

    public void onAfterApply() {
    }

    public void onAfterDownload() {
    }

    public void onBeforeApply() {
    }

    public void onBeforeDownload() {
    }

    public void onBillingFinish(int code, HashMap arg1) {
        Log.d(TAG, "billing finish, status code = " + code);
        String result = "订购结果：订购成功";
        iapHandler.obtainMessage(10001);
        // Only codes 102, 104 and 1001 count as a successful order. Any other code takes the
        // failure branch, which uses Purchase.getReason for the text. Example: code 102 calls
        // returnNativePayResult(m_nPayerId, 1, 1); any other code calls
        // returnNativePayResult(m_nPayerId, 0, 1).
        if (code == 102 || code == 104 || code == 1001) {
            if (arg1 != null) {
                String leftday = (String) arg1.get("LeftDay");
                // A key that is absent gives null and is skipped; a value that is empty or only
                // whitespace is skipped as well.
                if (leftday != null && leftday.trim().length() != 0) {
                    result = result + ",剩余时间 ： " + leftday;
                }
                String orderID = (String) arg1.get("OrderId");
                if (orderID != null && orderID.trim().length() != 0) {
                    result = result + ",OrderID ： " + orderID;
                }
                String paycode = (String) arg1.get("Paycode");
                if (paycode != null && paycode.trim().length() != 0) {
                    result = result + ",Paycode:" + paycode;
                }
                String tradeID = (String) arg1.get("TradeID");
                if (tradeID != null && tradeID.trim().length() != 0) {
                    result = result + ",tradeID:" + tradeID;
                }
                String ordertype = (String) arg1.get("OrderType");
                if (ordertype != null && ordertype.trim().length() != 0) {
                    result = result + ",ORDERTYPE:" + ordertype;
                }
            }
            // m_nPayerId holds the pay code from the most recent AppActivity.startPay call, so the
            // result goes back under that code.
            AppActivity.returnNativePayResult(AppActivity.m_nPayerId, 1, 1);
        } else {
            result = "订购结果：" + Purchase.getReason(code);
            AppActivity.returnNativePayResult(AppActivity.m_nPayerId, 0, 1);
        }
        System.out.println(result);
    }

    public void onInitFinish(int code) {
        Log.d(TAG, "Init finish, status code = " + code);
        // Unlike the other callbacks, this message is actually delivered: sendToTarget passes it
        // to IAPHandler with the reason text in obj.
        Message message = this.iapHandler.obtainMessage(10000);
        message.obj = "初始化结果：" + Purchase.getReason(code);
        message.sendToTarget();
    }

    public void onQueryFinish(int code, HashMap arg1) {
        Log.d(TAG, "license finish, status code = " + code);
        this.iapHandler.obtainMessage(10002);
        String result = "查询成功,该商品已购买";
        // Only code 101 is reported as already purchased; every other code prints the reason text
        // for that code.
        if (code == 101) {
            String leftday = (String) arg1.get("LeftDay");
            if (leftday != null && leftday.trim().length() != 0) {
                result = result + ",剩余时间 ： " + leftday;
            }
            String orderID = (String) arg1.get("OrderId");
            if (orderID != null && orderID.trim().length() != 0) {
                result = result + ",OrderID ： " + orderID;
            }
            String paycode = (String) arg1.get("Paycode");
            if (paycode != null && paycode.trim().length() != 0) {
                result = result + ",Paycode:" + paycode;
            }
        } else {
            result = "查询结果：" + Purchase.getReason(code);
        }
        System.out.println(result);
    }

    public void onUnsubscribeFinish(int code) {
        // Only prints the reason text for the unsubscribe result.
        System.out.println("退订结果：" + Purchase.getReason(code));
    }
}
