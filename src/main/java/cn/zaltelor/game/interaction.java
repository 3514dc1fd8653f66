/*
 * Connects Java and the native game code in both directions. Static entry points such as startPay,
 * FinishGame() and ClearAndExitGame forward through the instance stored in MyInst to the
 * AppActivity it wraps. The instance methods named return_* pass their arguments unchanged to
 * matching native static methods. The shared MyInst reference is set only by the constructor, so
 * an instance must exist before any static entry point that dereferences it is called.
 */
package cn.zaltelor.game;

import android.content.Context;

import com.belvitra.fklddazhan.mm.AppActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class interaction extends Cocos2dxActivity{
	
	private AppActivity m_AppActivity;
	/**
	 * Holds the most recently constructed instance. AppActivity.onCreate creates one; calling
	 * startPay, FinishGame() or ClearAndExitGame before then throws NullPointerException.
	 */
	private static interaction MyInst;
	private static String product_code = "61f9a";
	private static String version_code = "8ea8b";
	private static String channel_code = "6b9bd";
	private static String sub_channel_code = "";
	private static String API_KEY = "YOUR_API_KEY";
	private static boolean use_sub_channel_mode = true;
	
	public static String m_szUserId;
	
	public interaction(Context context)
    {  
		// The cast means the context must be an AppActivity; any other Context throws
		// ClassCastException here.
		m_AppActivity = (AppActivity)context;
        MyInst = this;       
    }

	
	
	/**
	 * Passes the pay code on unchanged; AppActivity.startPay turns it into the full product code
	 * and places the order.
	 */
	public static void startPay(int paycode)
	{
		
		interaction.MyInst.m_AppActivity.startPay(paycode);
	}
	
	public void return_StartPauseBtn()
	{
		returnStartPauseBtn();
	}
	
	
	/**
	 * Reaches the native side through AppActivity.returnNativePayResult, which queues this call on
	 * the GL thread; IAPListener supplies nResult 1 on success, 0 on failure, and always nCount 1.
	 */
	public void return_PayResult(int nPayCode, int nResult, int nCount)
	{
		
		returnPayResult(nPayCode,nResult,nCount);
	}
	
	
	/**
	 * AppActivity.returnAwardPayResult always passes nResult 1 and nCount 1, whatever it was
	 * given.
	 */
	public void return_AwardPayResult(int nPayCode, int nResult, int nCount)
	{
		
		returnAwardPayResult(nPayCode,nResult,nCount);
	}

	public void return_Value(int nType, int nValue)
	{
		returnValue(nType, nValue);
	}
	
	public void return_SubmitValueStatus(int nType)
	{
		returnSubmitValueStatus(nType);
	}
	
	public void return_MoneyHandle()
	{
		returnMoneyHandle();
	}
	
	public void return_UserId(String szUserId)
	{
		returnUserId(szUserId);
	}
	
	public void return_ShowErrorTip(int nCode, int nContentId)
	{
		returnShowErrorTip(nCode, nContentId);
	}
	
	public void return_IsPromotion()
	{
		returnIsPromotion();
	}
	
	public void return_IsShowPromotionBtn(int IsShow)
	{
		returnIsShowPromotionBtn(IsShow);
	}

	public void return_SubmitOldValueStatus(int nType)
	{
		returnSubmitOldValueStatus(nType);
	}
	
	
	public static void addStatistics(int tag) 
	{
	}
	
	/**
	 * These native methods resolve against the cocos2dcpp library, which AppActivity's static
	 * initializer loads; calling one before that throws UnsatisfiedLinkError.
	 */
	private native static void returnStartPauseBtn();
	
	private native static void returnPayResult(int nPayCode, int nResult, int nCount);
	
	private native static void returnAwardPayResult(int nPayCode, int nResult, int nCount);
	
	private native static void returnValue(int nType, int nValue);
	
	private native static void returnSubmitValueStatus(int nType);
	
	private native static void returnMoneyHandle();
	
	private native static void returnUserId(String szUserId);
	
	private native static void returnShowErrorTip(int nCode, int nContentId);
	
	private native static void returnIsPromotion();

	private native static void returnIsShowPromotionBtn(int nIsShow);
	
	private native static void returnSubmitOldValueStatus(int nType);
	
	public static void ClearAndExitGame() {
		interaction.MyInst.m_AppActivity.ClearAndExitGame();
	}

	public static void Promotion() {
	}
	
	public static void FinishGame(int nMoney, int nPlane, int nPlaneProperty,
			int nMissileCount, int nShiledCount,int nBossMode){
	}
	
	public static void SetValue(int nType, int nValue)
	{
	}
	
	public static void SubmitValue()
	{
	}

	/**
	 * Unlike the six-argument overload, whose body is empty, this one ends the app by finishing
	 * the activity and exiting the process.
	 */
	public static void FinishGame(){
		interaction.MyInst.m_AppActivity.Finish_Game();
	}
	
	public static void GetGameData()
	{
	}

	

	public static void startRepay() {
	
	}

	
	
}
