// Stand-in for the MM billing SDK (no billing service is reached here). It initialises at once
// and answers every order unpaid; only a test's own call to the listener reports a payment.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
    public static final int INIT_OK = 100;
    public static final int ORDER_NOT_PAID = 401;

    private static Purchase instance;
    private String appId;

    public static Purchase getInstance() {
        if (instance == null) {
            instance = new Purchase();
        }
        return instance;
    }

    public void setAppInfo(String appId, String appKey) {
        this.appId = appId;
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(INIT_OK);
    }

    public void order(Context context, String paycode, OnPurchaseListener listener) {
        System.out.println("Purchase.order " + paycode + " for " + appId);
        listener.onBillingFinish(ORDER_NOT_PAID, null);
    }

    public static String getReason(int code) {
        switch (code) {
            case INIT_OK:
                return "stand-in billing SDK ready (" + code + ")";
            case ORDER_NOT_PAID:
                return "stand-in billing SDK takes no payment (" + code + ")";
            default:
                return "billing code " + code;
        }
    }
}
