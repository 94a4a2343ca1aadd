/*
 * Reports game analytics through the Tencent MTA SDK (com.tencent.stat). A lazily created
 * singleton configures and starts the stat service once. Each static method then records one
 * custom key-value event: it builds a fresh Properties map, tracks it under a fixed event name and
 * commits it at once. The event methods use AppActivity.s_self as their context rather than the
 * singleton, while init uses the Application it is given for the app-key lookup and the lifecycle
 * callbacks.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.util.Log;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

import java.util.Properties;

/**
 * 腾讯MTA统计初始化类
 */

public class MTASDK {
	/**
	 * The one shared instance; it stays null until the first getInstance call creates it.
	 */
	private static MTASDK s_self = null;
	/**
	 * 获取Java层面腾讯统计类对象
	 */
	
	public static MTASDK getInstance(Application context){
		
			// Only the first call builds and initializes the instance; later calls return the same
			// object and ignore their context argument.
			if(s_self==null){
				s_self = new MTASDK();
				s_self.init(context);
			}
		
			 return s_self;
	}
	/**
	 * 初始化 腾讯统计，始终返回true
	 * @param context
	 */
	private boolean init(Application context)
	{
        // Debug output and the send strategy are set before startStatService is called, so they
        // are already in place when the service starts.
        StatConfig.setDebugEnable(false);//不开启调试
        StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);
    	try {
            // 基础统计API
    		StatService.startStatService(AppActivity.s_self, "YOUR_MTA_APP_KEY", "3.3.1");
            // This is reached only if startStatService did not throw; the app key is read through
            // the Application context passed to init.
            Log.d("MTA","MTA初始化成功" + StatConfig.getAppKey(context));
		} catch (MtaSDkException e) {
            // MTA初始化失败
            Log.d("MTA","MTA初始化失败" + e);
		}
		// Lifecycle callbacks are registered even when startup failed, because the catch only
		// logs, so init returns true on either path.
		StatService.registerActivityLifecycleCallbacks(context);
		return true;
	}


	/**
	 * 登陆游戏服务器统计
	 *
	 */
	public static void onLogin(int account_id){
		// Each event method follows this pattern: a new Properties per call, a fixed event name,
		// then an immediate commit of the tracked event.
		Properties prop=new Properties(); 
		prop.setProperty("login", "success");
		StatService.trackCustomKVEvent(AppActivity.s_self,"Login",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 教学进度统计
	 *
	 */
	public static void onTeach(int teach_type,int account_id){
		Properties prop=new Properties();
		// The key carries the tutorial type, so teach_type 3 is sent as "teach_3" = "compiled",
		// one key per tutorial step.
		prop.setProperty("teach_"+teach_type,"compiled");
		StatService.trackCustomKVEvent(AppActivity.s_self,"Teach",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 断线次数统计
	 */
	public static void onDisconnect(int account_id){
		Properties prop=new Properties();
		prop.setProperty("disconnect","onDisconnect");
		StatService.trackCustomKVEvent(AppActivity.s_self,"Disconnect",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 资源加载情况统计
	 */
	public static void onRescource(){
		Properties prop=new Properties();
		prop.setProperty("rescource", "loaded");
		StatService.trackCustomKVEvent(AppActivity.s_self,"Rescource",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}
	
	/**
	 * 关卡进入统计
	 *
	 */
	public static void onLevelEnter(int level_id){
		Properties prop=new Properties();
		// The level id goes into the key, so level 5 is sent as "level_5" = "enter"; the completed
		// and failed events build their keys the same way.
		prop.setProperty("level_"+level_id, "enter");
		StatService.trackCustomKVEvent(AppActivity.s_self,"LevelEnter",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 关卡完成统计
	 * @param level_id
	 */
	public static void onLevelCompiled(int level_id){
		Properties prop=new Properties();
		prop.setProperty("level_"+level_id, "compiled");
		StatService.trackCustomKVEvent(AppActivity.s_self,"LevelCompiled",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 关卡失败
	 * @param level_id
	 */
	public static void onLevelFalied(int level_id){
		Properties prop=new Properties();
		prop.setProperty("level_"+level_id, "falied");
		// Event names are the literal strings passed here, not the method names, so any report on
		// this event has to use this exact string.
		StatService.trackCustomKVEvent(AppActivity.s_self,"LevelFalide",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 关卡加时
	 * @param level_id
	 */
	public static void onLevelAddTime(int level_id){
		Properties prop=new Properties();
		// Unlike the enter, complete and fail events, the level id here is the value under a fixed
		// key, so level 7 is sent as "level_id" = "7".
		prop.setProperty("level_id", ""+level_id);
		StatService.trackCustomKVEvent(AppActivity.s_self,"LevelAddTime",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	} 

	/**
	 * 每日任务在主页完成
	 * @param account_id
	 */
	public static void onHomeDaliyTask(int account_id){
		Properties prop=new Properties();
		prop.setProperty("HomeTask","compilied");
		StatService.trackCustomKVEvent(AppActivity.s_self,"HomeDaliyTask",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 付费任务在主界面完成
	 * @param task_id
	 */
	public static void onHomePayTask(int task_id){
		Properties prop=new Properties();
		prop.setProperty("task_id", ""+task_id);
		StatService.trackCustomKVEvent(AppActivity.s_self,"HomePayTask",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 精灵在主界面的行动力
	 * @param account_id
	 */
	public static void onHomeSpritePower(int account_id,int sprite_power){
		Properties prop=new Properties();
		// The account id forms the key and the power forms the value, so account 42 with power 10
		// is sent as "power_42" = "10".
		prop.setProperty("power_"+account_id, ""+sprite_power);
		StatService.trackCustomKVEvent(AppActivity.s_self,"HomeSpritePower",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 主界面的星数
	 * @param account_id
	 */
	public static void onHomeStarCount(int account_id){
		Properties prop=new Properties();
		// The value sent as star_count is the account_id argument converted to text.
		prop.setProperty("star_count",""+account_id);
		StatService.trackCustomKVEvent(AppActivity.s_self,"HomeStarCount",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 主界面解锁地块的情况
	 * @param account_id
	 */
	public static void onHomeUnlockGround(int account_id,int unlock_ground){
		Properties prop=new Properties();
		// This follows the same layout as the sprite power event: account 42 with 3 unlocked plots
		// is sent as "unlock_42" = "3".
		prop.setProperty("unlock_"+account_id,""+unlock_ground);
		StatService.trackCustomKVEvent(AppActivity.s_self,"HomeUnlockGround",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 主界面每日交易
	 * @param account_id
	 */
	public static void onHomeDaliyTrade(int account_id){
		Properties prop=new Properties();
		prop.setProperty("HomeDaliyTrade", "compiled");
		StatService.trackCustomKVEvent(AppActivity.s_self,"HomeDaliyTrade",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 登陆时连接网关失败
	 * @param account_id
	 */
	public static void onConnectGateFalied(int account_id){
		Properties prop=new Properties();
		// The three connection-failure events each send the account id under the key "id" and
		// differ only in their event name.
		prop.setProperty("id", ""+account_id);
		StatService.trackCustomKVEvent(AppActivity.s_self,"ConnectGateFalied",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 登陆时连接逻辑服失败
	 * @param account_id
	 */
	public static void onConnectLogicFalied(int account_id){
		Properties prop=new Properties();
		prop.setProperty("id", ""+account_id);
		StatService.trackCustomKVEvent(AppActivity.s_self,"ConnectLogicFalied",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 登陆时连接负载均衡失败
	 * @param account_id
	 */
	public static void onConnectBalanceFalied(int account_id){
		Properties prop=new Properties();
		prop.setProperty("id", ""+account_id);
		StatService.trackCustomKVEvent(AppActivity.s_self,"ConnectBalanceFalied",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}

	/**
	 * 玩家充值信息统计
	 * @param goods_id
	 */
	public static void onChargeInfo(String goods_id){
		Properties prop=new Properties();
		// String concatenation turns a null goods_id into the text "null" instead of throwing, so
		// the event is still sent.
		prop.setProperty("goods_id", ""+goods_id);
		StatService.trackCustomKVEvent(AppActivity.s_self,"ChargeInfo",prop);
		StatService.commitEvents(AppActivity.s_self,-1);
	}
}
