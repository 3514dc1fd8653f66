/*
 * Hosts the Cocos2d-x game and wires it to the purchase SDK. onCreate builds the interaction
 * bridge, an IAPHandler and an IAPListener, then configures and initialises the shared Purchase
 * object. startPay turns a numeric pay code into a product code and places an order. The SDK
 * reports the outcome to IAPListener, which calls returnNativePayResult. That method and the other
 * static return methods queue their callbacks on the GL thread, where interaction passes them to
 * native code. The static fields inst, m_interaction and purchase are set only in onCreate, which
 * must run before any static method here.
 */
package com.belvitra.fklddazhan.mm;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.zaltelor.game.interaction;

import com.chinaMobile.MobileAgent;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {

    public static AppActivity inst=null;
    public static final String APPID="YOUR_MM_APP_ID";
    public static final String APPKEY="YOUR_MM_APP_KEY";
    private static String product_code = "6f69c";
 	private static String version_code = "e0ac8";
 	private static String channel_code = "46ac6";
 	private static String sub_channel_code = "";
 	private static String API_KEY = "YOUR_API_KEY";
 	private static boolean use_sub_channel_mode = true;
 	
 	private long mkeyTime = 0;
    public static interaction m_interaction;
    public  int m_nPayResult;
    public static int m_nAwardId;
    static {
        // Runs when the class loads, so the native methods declared in interaction are bound
        // before onCreate can trigger any of them.
        System.loadLibrary("cocos2dcpp");
    }
    /**
     * Its handler orders whatever m_szPayCode holds when a message arrives; the message content
     * itself is ignored.
     */
    public static Handler handle;
    public static String m_szPayCode;
    public static int m_nPayerId;
    public static String m_szOrder;
    public static Handler Msghandle;
    
    public static Purchase purchase;
    public IAPListener mListener;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        inst  = this;
        m_interaction = new interaction(inst);
        
       
	     
	     IAPHandler iapHandler = new IAPHandler(this); 
		 mListener = new IAPListener(this,iapHandler); 
		
		
		 // setAppInfo and init fail independently: a failed setAppInfo is only logged, but a
		 // failed init makes onCreate return early, so handle is never created.
		 purchase = Purchase.getInstance();
		 try {
		  purchase.setAppInfo(APPID, APPKEY);
		 } catch (Exception e1) {
		  e1.printStackTrace();
		 }
		 try {
		  purchase.init(inst, mListener);
		 } catch (Exception e) {
		  e.printStackTrace();
		  return;
		 }
        
        
        handle = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					purchase.order(inst, m_szPayCode, mListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
    }
    
    /**
     * Returns the MD5 digest of the string's default-charset bytes as 32 lowercase hex characters,
     * two per digest byte, or null if the digest cannot be computed.
     */
    public static final String MD5(final String s) 
    {
         final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' }; 
                try
                { 
                	byte[] btInput = s.getBytes(); 
                	// 获得MD5摘要算法的 MessageDigest 对象 
                	MessageDigest mdInst = MessageDigest.getInstance("MD5"); 
                	// 使用指定的字节更新摘要
                	mdInst.update(btInput); 
                	// 获得摘要
                	byte[] md = mdInst.digest(); 
                	// 把摘要转换成十六进制的字符串形式
                	int j = md.length; 
                	char str[] = new char[j * 2]; 
                	int pos = 0; 
                	 byte byte0 ; 
                	for (int i = 0; i < j; i++) { 
                	byte0 = md[i]; 
                	// >>>,逻辑右移，将符号位一起右移
                	str[pos++] = hexDigits[byte0 >>> 4 & 0xf]; 
                	str[pos++] = hexDigits[byte0 & 0xf]; 
                } 
                     return new String(str).toLowerCase(); 
                }catch (Exception e)
                { 
                        e.printStackTrace();
                	 }
                    return null; 
      } 
    
    public static void startPay(int paycode)
    {
    	// The code is kept so IAPListener can report the result against the code that started the
    	// order.
    	m_nPayerId = paycode;
    	// Example: with paycode 3, getBillingIndex gives "03", so the product code is APPID
    	// followed by "03"; with paycode 12 it is APPID followed by "12".
    	m_szPayCode = APPID+getBillingIndex(paycode);
    	
    	// Orders directly on the calling thread rather than through handle, using the listener
    	// created in onCreate.
    	purchase.order(inst, m_szPayCode, inst.mListener);
    }
    
    public static void startRepay()
    {
    }    
    private void Pay(String billingIndex, String cpPrama ){
        m_szOrder=cpPrama;
        // Maps the five-digit strings "00001" to "00015" to the numbers 1 to 15. billingIndex must
        // be one of these, because looking up any other key returns null and unboxing it into
        // message.what throws.
        Map<String,Integer> _Hashmap = new HashMap<String,Integer>();
        for(int i = 1; i <=15;i++){
            String _billingIndex= String.format("%05d", i);
            _Hashmap.put(_billingIndex, i);
        }
        
       //将支付的请求加入到消息队列
	      Message message = Msghandle.obtainMessage();
	      message.arg1=0;
	      message.what=_Hashmap.get(billingIndex);
	      Msghandle.sendMessage(message);
    }
    
    public void ExitGame(Map<Integer, Integer> _map){
    }
    
    public static String getBillingIndex(int i){
        // Values up to 9 get one leading zero (7 becomes "07"); 10 and above are used as they are,
        // so 100 gives "100".
        return i<=9 ? ("0"+i):(""+i);
    }
    public void Finish_Game()
    {
    	inst.finish();
    	// finish alone would leave the process and the native engine running; System.exit ends
    	// both at once.
    	System.exit(0);
    }
    
    public static void ClearAndExitGame()
    {
    	inst.finish();
    	System.exit(0);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // MobileAgent is told of pause and resume in step with the activity lifecycle.
        MobileAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobileAgent.onResume(this);
    }

    private String make_order() {
        Date currentTime = new Date();
        // Yields ten digits: month, day, hour, minute and second. It has no year, so the same
        // value comes back every year.
        SimpleDateFormat formatter = new SimpleDateFormat("MMddHHmmss");
        return formatter.format(currentTime);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode){
            // A first press, or one more than 2000 ms after the last recorded press, only records
            // the time and shows a toast. A second press within 2000 ms exits the process.
            if (System.currentTimeMillis() - mkeyTime > 2000) {
                mkeyTime = System.currentTimeMillis();
                Toast.makeText(this, "\u5728\u6309\ufffd?????\u6b21\ufffd??\u51fa\u6e38\ufffd?????!", Toast.LENGTH_LONG).show();
            } else {
            	finish();
            	System.exit(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    public static void ShowPromotion()
	{
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() 
        {
			@Override
			public void run() {
			}});
	}
	
	/**
	 * queueEvent runs the callback on the GL renderer thread, where the native game code expects
	 * to be called, instead of on the calling thread.
	 */
	public static void returnNativeUserID(final String szUserId)
	{
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() 
		{

			@Override
			public void run() 
			{
				m_interaction.return_UserId(szUserId);				
				
			}});
	}
	
	public static void returnNativePayResult(final int nPayCode, final int nResult, final int nCount)
	{
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() 
		{

			@Override
			public void run() 
			{
				m_interaction.return_PayResult(nPayCode,nResult,nCount);				
				
			}});
	}
	
	public static void returnAwardPayResult(int nPayCode, final int nResult, final int nCount)
	{
		// The award id goes through a static field that the runnable reads when it runs, not when
		// it is queued. The reported result and count are fixed at 1 and 1.
		m_nAwardId = nPayCode;
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() 
		{

			@Override
			public void run() 
			{
				m_interaction.return_AwardPayResult(m_nAwardId,1,1);				
				
			}});
	}
	
	public static void MoneyHandle()
	{
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() 
		{

			@Override
			public void run() 
			{
				m_interaction.return_MoneyHandle();				
				
			}});
	}
}
