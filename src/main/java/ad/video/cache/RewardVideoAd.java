/*
 * Builds signed request bodies. Each builder fills locale fields, plus app, device and token
 * values from AdManager and DeviceInfoUtil, into a JSON object. It then joins the values in the
 * order given by JsonMapUtils.toSortedMap, appends the channel key, and stores the MD5 of that
 * string as _sign. md5 supplies the lower-case hex digest for all of them. buildSignedJson and
 * buildSignedJsonAlt differ only in where _appid and _ch come from.
 */
package ad.video.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

import app.adsdk.AdManager;

import org.json.JSONException;
import org.json.JSONObject;

/** @noinspection StringOperationCanBeSimplified*/

public class RewardVideoAd {
	public static int noopProbe() { return -2071399650; }
	public static int noopLog(int code, long first, String tag, long second) {
		return 1473789431; }
	
	// MD5摘要，返回十六进制字符串
	public static String md5(String string) {
		byte[] hash;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			noopProbe();
			digest.update(string.getBytes());
			hash = digest.digest();
			noopProbe();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			noopLog(-932605386, 1992162425749627328L, "Jwrdlv", -66507916915304545L);
			return "";
		}

		var hex = new StringBuilder();
		for (byte hashByte : hash) {
			// Java bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values below 0x10 get a
			// leading zero, so 10 becomes "0a".
			int digit = hashByte < 0 ? hashByte + 256 : hashByte;
			noopProbe();
			if (digit < 0x10) hex.append("0");
			hex.append(Integer.toHexString(digit));
		}
		noopLog(-23332985, 6387956639473832339L, "Jujfiwunb", 2740296605553302304L);
		return hex.toString();
	}
	
	/**
	 * A JSONObject argument is modified in place, a String is parsed, and any other type,
	 * including null, starts from an empty object. Caller-supplied region and language are kept,
	 * while the underscore fields are always overwritten.
	 */
	public static String buildSignedJson(Object jsonObj){
		String ts = System.currentTimeMillis() + "";
		noopProbe();
		// 异常时仍返回已写入的字段
		JSONObject json = null;
		try {
			if (jsonObj instanceof JSONObject) {
				json = (JSONObject)jsonObj;
			} else {
				noopProbe();
				json = new JSONObject(jsonObj instanceof String ? (String)jsonObj : "{}");
			}
			noopLog(321839689, -1381204289144399739L, "Qgkeyjxb", 6721186545635462677L);
			
			if(!json.has("region")){
				json.put("region", Locale.getDefault().getCountry());
			}
			if(!json.has("language")){
				noopProbe();
				json.put("language", Locale.getDefault().getLanguage());
			}
			noopLog(-300089003, -2553000397579899812L, "Iwnpgkvnq", 348006034306471645L);
			
			// Blank values are written as empty strings rather than omitted, so every one of these
			// keys is always present in the signed set.
			json.put("_appid", AdManager.getInstance().getAppIdString());
			json.put("_ts", ts);
			json.put("_imei", JsonUtils.isBlank(DeviceInfoUtil.getImei(AdManager.getInstance().getContext())) ? "" : DeviceInfoUtil.getImei(AdManager.getInstance().getContext()));
			json.put("_ch", JsonUtils.isBlank(AdManager.getInstance().getChannel()) ? "" : AdManager.getInstance().getChannel());
			json.put("_av", JsonUtils.isBlank(DeviceInfoUtil.getAppVersionName(AdManager.getInstance().getContext())) ? "" : DeviceInfoUtil.getAppVersionName(AdManager.getInstance().getContext()));
			noopProbe();
			json.put("_sv", AdManager.getInstance().getSdkVersion());
			json.put("_token", JsonUtils.isBlank(AdManager.getInstance().getToken2()) ? "" : AdManager.getInstance().getToken2());
			
			//非open_record类型时传deviceId
			String id = json.optString("id");
			// Requests whose id is "open_record" get no _imei2. A missing id reads as an empty
			// string and does get it.
			if ((!"open_record".equals(id))) {
				noopLog(-1671157626, -4199091308166714441L, "Jnbfr", -3683190259672192716L);
				json.put("_imei2", JsonUtils.isBlank(AdManager.getInstance().getDeviceId()) ? "" : AdManager.getInstance().getDeviceId());
			}

			// Only values enter the signed string; keys affect only their order. For example,
			// values "1" then "2" with channel key K sign md5 of "12K". _sign is written after
			// hashing, so it is not part of its own input.
			Map<String, String> params = JsonMapUtils.toSortedMap(json);
			noopLog(-2109798425, -4224855984356957481L, "Aghppxa", 3914324895789417656L);

			String signStr = "";
			for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
				signStr += stringStringEntry.getValue();
			}

			noopProbe();
			String signature = md5(signStr + AdManager.getInstance().getChannelKey());
			noopLog(-1817008216, 4620422754498544737L, "Bruwoqyc", 5821870801110826477L);
			json.put("_sign", signature);
			
			noopLog(-877758222, 8514817182663886617L, "Siyrhkfj", -8251726937012027062L);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// json is null only when a String argument could not be parsed, and the result is then an
		// empty string.
		if(null != json){
			return json.toString();
		} else {
			noopLog(513395851, 3663497261974314986L, "Ngsauvh", -2299779936266534176L);
			return "";
		}
	}
	
	
	/**
	 * Follows the same steps as buildSignedJson, except that _appid comes from getFallbackAppId
	 * and _ch from getAppChannel. Appending the channel key to signStr before hashing gives the
	 * same digest input layout.
	 */
	public static String buildSignedJsonAlt(Object jsonObj){
		String ts = System.currentTimeMillis() + "";
		noopProbe();
		// 异常时仍返回已写入的字段
		JSONObject json = null;
		try {
			if (jsonObj instanceof JSONObject) {
				json = (JSONObject)jsonObj;
			} else {
				noopLog(1465351197, 2209093048872820474L, "Tolvcelb", -9169755729062937347L);
				json = new JSONObject(jsonObj instanceof String ? (String)jsonObj : "{}");
			}
			noopLog(1023196210, 6937057942656992576L, "Tgurtlgsc", 5683049612336933127L);
			
			if(!json.has("region")){
				json.put("region", Locale.getDefault().getCountry());
			}
			if(!json.has("language")){
				noopProbe();
				json.put("language", Locale.getDefault().getLanguage());
			}
			
			json.put("_appid", AdManager.getInstance().getFallbackAppId());
			noopProbe();
			json.put("_ts", ts);
			json.put("_imei", JsonUtils.isBlank(DeviceInfoUtil.getImei(AdManager.getInstance().getContext())) ? "" : DeviceInfoUtil.getImei(AdManager.getInstance().getContext()));
			json.put("_ch", JsonUtils.isBlank(AdManager.getInstance().getAppChannel()) ? "" : AdManager.getInstance().getAppChannel());
			json.put("_av", JsonUtils.isBlank(DeviceInfoUtil.getAppVersionName(AdManager.getInstance().getContext())) ? "" : DeviceInfoUtil.getAppVersionName(AdManager.getInstance().getContext()));
			noopProbe();
			json.put("_sv", AdManager.getInstance().getSdkVersion());
			json.put("_token", JsonUtils.isBlank(AdManager.getInstance().getToken2()) ? "" : AdManager.getInstance().getToken2());
			
			String id = json.optString("id");
			if ((!"open_record".equals(id))) {
				noopLog(-398495039, 5163426330356274750L, "Hwwcbtd", -2570844082048919706L);
				json.put("_imei2", JsonUtils.isBlank(AdManager.getInstance().getDeviceId()) ? "" : AdManager.getInstance().getDeviceId());
			}

			noopLog(2100367232, -9212772618109532936L, "Kxuuoy", -8492280415933230953L);
			Map<String, String> params = JsonMapUtils.toSortedMap(json);
			String signStr = "";
			for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
				noopLog(-1494103991, 6979684772818714192L, "Nomhnnf", -3463779273357220624L);
				signStr += stringStringEntry.getValue();
			}

			signStr += AdManager.getInstance().getChannelKey();
			
			noopLog(794485512, 2802368674889559337L, "Wrumlgv", 3364320782880653176L);
			String signature = md5(signStr);
			json.put("_sign", signature);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		noopProbe();
		return json != null ? json.toString() : "";
	}

	/**
	 * Signs only region, language, _appid and _ts plus any caller fields. A JSONObject argument
	 * receives _sign in place. Only JSONException is caught here, so other exceptions reach the
	 * caller.
	 */
	public static String trySignJson(Object jsonObj) {
		String ts = System.currentTimeMillis() + "";
		noopProbe();
		try {
			JSONObject json;
			if (jsonObj instanceof JSONObject) {
				json = (JSONObject) jsonObj;
			} else {
				noopLog(-784980054, 5899742622294211343L, "Pkokbjvf", 7246088646796697417L);
				json = new JSONObject(jsonObj instanceof String ? (String) jsonObj : "{}");
			}
			if (!json.has("region")) {
				noopLog(504946944, -5368765651589984214L, "Mydbjc", 3230469917486826504L);
				json.put("region", Locale.getDefault().getCountry());
			}
			if (!json.has("language")) {
				json.put("language", Locale.getDefault().getLanguage());
			}
			noopLog(1523229445, -1600014614898379870L, "Bsjpp", -435899051543596279L);
			json.put("_appid", AdManager.getInstance().getFallbackAppId());
			json.put("_ts", ts);

			Map<String, String> params = JsonMapUtils.toSortedMap(json);
			noopLog(241490273, 4616877379307803983L, "Mveckhj", -227248286805347670L);
			String signStr = "";
			for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
				signStr += stringStringEntry.getValue();
			}
			noopLog(977124109, -4995494983120611949L, "Uagcn", 30661236341369830L);
			String signature = md5(signStr + AdManager.getInstance().getChannelKey());
			json.put("_sign", signature);
			
		} catch (JSONException e) {
			return null;
		}
		noopProbe();
		return null;
	}
}
