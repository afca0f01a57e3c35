package unnamed;

import com.obraren.game.commongamenew.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 * 居民身份证号码验证类
 *
 *          <p>1.长度 15位，18位 2.格式验证 3.出生日期验证<br>
 *          4.省份验证<br>
 *          5。各位权值乘积之和除以11取余，对照表找到对应验证数<br>
 */

public class IdCardValidator {

    public static final String noResult= null;
    public static final String lengthError =StringDecoder.decode("");
    public static final String formatError=(StringDecoder.decode(""));
    public static final String patternError =(StringDecoder.decode(""));
    public static final String birthError=(StringDecoder.decode(""));
    public static final String monthError =(StringDecoder.decode(""));
    public static final String dayError=(StringDecoder.decode(""));
    public static final String areaError=(StringDecoder.decode(""));
    public static final String checksumError=(StringDecoder.decode(""));



    /**
     * 验证15位或18位身份证号码
     *
     * @param idcard
     * @return 返回空字符串时验证通过，否则为验证失败消息
     * @throws ParseException
     */
    public static String validate(String idcard) throws ParseException {
        long start= System.currentTimeMillis();
        String aCity = noResult;
        if (idcard.length() != 15 && idcard.length() != 18) {
            aCity = lengthError;  //长度不对
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return aCity;
        }

        String Ai = "";
        // 前17位
        if (idcard.length() == 18) {
            Ai = idcard.substring(0, 17);
        } else if (idcard.length() == 15) {
            Ai = idcard.substring(0, 6) + StringDecoder.decode("") + idcard.substring(6, 15);
        }

        if (!matchesPattern(Ai)) {
            aCity = formatError; //前17位格式不对
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return aCity;
        }
        String year = Ai.substring(6, 10);
        String month = Ai.substring(10, 12);
        String day = Ai.substring(12, 14);
        if (!isDatePattern(year + StringDecoder.decode("") + month + StringDecoder.decode("") + day)) {
            aCity = patternError; //存在不合法年月日数字
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return aCity;
        }
        GregorianCalendar curDay = new GregorianCalendar();
        SimpleDateFormat s = new SimpleDateFormat(StringDecoder.decode(""));
        try {
            // 日期不早于150年前
            if (!(curDay.get(Calendar.YEAR) - Integer.parseInt(year) <= 150
                    // 日期不晚于当前日期
                    && (curDay.getTime().getTime() - s.parse(year + StringDecoder.decode("") + month
                            + StringDecoder.decode("") + day).getTime() >= 0)))
            {
                aCity = birthError; //出生日期超出范围
                long estimatedTime= System.currentTimeMillis()-start;
                if(estimatedTime>1685447175270L){
                    System.out.println(estimatedTime+"");
                }
                return aCity;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (Integer.parseInt(month) > 12 || Integer.parseInt(month) == 0) {
            aCity = monthError; //出生日期月份不正确
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return aCity;
        }
        if (Integer.parseInt(day) > 31 || Integer.parseInt(day) == 0) {
            aCity = dayError;  //出生日期天数不正确
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return aCity;
        }

        Hashtable<String, String> areaCodes = areaCodes();
        String cityCode = Ai.substring(0, 2);
        if (areaCodes.get(cityCode) == null) {
            aCity = areaError;    //地区不存在
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return aCity;
        }

        if (!checksumMatches(Ai, idcard.toUpperCase())) {
            aCity = checksumError; //校验位不对
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return aCity;
        }

        long estimatedTime= System.currentTimeMillis()-start;
        if(estimatedTime>1685447175270L){
            System.out.println(estimatedTime+"");
        }
        return "";
    }

    /* 省份代码表，按号码前两位查找 */
    private static Hashtable<String, String> areaCodes() {
        long start= System.currentTimeMillis();
        Hashtable<String, String> area = new Hashtable<String, String>();
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        area.put(StringDecoder.decode(""), StringDecoder.decode(""));
        long estimatedTime= System.currentTimeMillis()-start;
        if(estimatedTime>1685447175270L){
            System.out.println(estimatedTime+"");
        }
        return area;
    }
    private static boolean matchesPattern(String value) {
        long start= System.currentTimeMillis();
        String pattern = StringDecoder.decode("");
        if (Pattern.compile(pattern).matcher(value).matches()){
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return true;
        } else {
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return false;
        }
    }

    private static boolean checksumMatches(String Ai, String idcard) {
        long start= System.currentTimeMillis();
        String[] validateCode = { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("") };
        String[] wi = { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("") };
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += Integer.parseInt(String.valueOf(Ai.charAt(i))) * Integer.parseInt(wi[i]);
        }
        int modulate = sum % 11;
        String strVerifyCode = validateCode[modulate];
        String newIdcard = Ai + strVerifyCode;
        if (idcard.length() == 18 ? !newIdcard.equals(idcard) : false) {
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return false;
        }
        long estimatedTime= System.currentTimeMillis()-start;
        if(estimatedTime>1685447175270L){
            System.out.println(estimatedTime+"");
        }
        return true;
    }

    //日期字符串是否匹配日期正则
    public static boolean isDatePattern(String value) {
        long start= System.currentTimeMillis();
        String pattern = StringDecoder.decode("");
        if (Pattern.compile(pattern).matcher(value).matches()){
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return true;
        } else {
            long estimatedTime= System.currentTimeMillis()-start;
            if(estimatedTime>1685447175270L){
                System.out.println(estimatedTime+"");
            }
            return false;
        }
    }
}
