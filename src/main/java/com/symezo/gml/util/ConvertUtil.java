/*
 * Converts server objects and strings into the lists, ids and labels the screens use. Most methods
 * copy one field from each element into a new list, in the input's order. dayToList builds a fixed
 * grid of half-hour booking slots and merges the service's states into it. It then closes slots by
 * neighbour state, by the start and end window and by the current time, using the numeric ids that
 * getIdByOrderHour and getIdByCurrentTime compute.
 */
package com.symezo.gml.util;

import android.text.TextUtils;

import com.symezo.gml.bean.entity.City;
import com.symezo.gml.bean.entity.Day;
import com.symezo.gml.bean.entity.Img;
import com.symezo.gml.bean.entity.Picture;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConvertUtil {
    /*
     * 将图片对象数组转化为url数组
     */
    public static List<String> imgToList(List<Img> mImg){
        // Each Img contributes its getValue() string at the same index; an empty input gives an
        // empty list.
        List<String> mlist=new ArrayList<>();
        for(int i=0;i<mImg.size();i++){
            mlist.add(mImg.get(i).getValue());
        }
        return mlist;
    }
    /*
     * 将支持城市转化为名称列表
     */
    public static List<String> cityToList(List<City> city){
        // One name per City, kept in input order.
        List<String> mlist=new ArrayList<>();
        for(int i=0;i<city.size();i++){
            mlist.add(city.get(i).getName());
        }
        return mlist;
    }
    /*
   * 将图片对象转成url列表
   */
    public static List<String> pictureToList(List<Picture> picUrl){
        // One getPictureURL() per Picture, kept in input order.
        List<String> mlist=new ArrayList<>();
        for(int i=0;i<picUrl.size();i++){
            mlist.add(picUrl.get(i).getPictureURL());
        }
        return mlist;
    }
    /**
     * 将服务状态对象转化为完整的时间片段列表
     */
    public static List<Day> dayToList(List<Day> mDay, String timeStart, String timeEnd, boolean isToday){
        //所有时间片段
        List<String> mListTimeAll = new ArrayList<>();
        // Parallel to mListTimeAll: the id at index i belongs to the time at index i.
        List<String> mListTimeAllId = new ArrayList<>();
        // Times are added in pairs from two columns, so the order runs 10:00, 15:30, 10:30, 16:00
        // and so on. Within each column, index i+2 is the slot thirty minutes after index i.
        mListTimeAll.add("10:00");mListTimeAll.add("15:30");
        mListTimeAll.add("10:30");mListTimeAll.add("16:00");
        mListTimeAll.add("11:00");mListTimeAll.add("16:30");
        mListTimeAll.add("11:30");mListTimeAll.add("17:00");
        mListTimeAll.add("12:00");mListTimeAll.add("17:30");
        mListTimeAll.add("12:30");mListTimeAll.add("18:00");
        mListTimeAll.add("13:00");mListTimeAll.add("18:30");
        mListTimeAll.add("13:30");mListTimeAll.add("19:00");
        mListTimeAll.add("14:00");mListTimeAll.add("19:30");
        mListTimeAll.add("14:30");mListTimeAll.add("20:00");
        mListTimeAll.add("15:00");mListTimeAll.add("20:30");

        // Each id equals hour*2 + minute/30, the same formula getIdByOrderHour uses, e.g. 15:30
        // gives 30+1 = 31.
        mListTimeAllId.add("20");mListTimeAllId.add("31");
        mListTimeAllId.add("21");mListTimeAllId.add("32");
        mListTimeAllId.add("22");mListTimeAllId.add("33");
        mListTimeAllId.add("23");mListTimeAllId.add("34");
        mListTimeAllId.add("24");mListTimeAllId.add("35");
        mListTimeAllId.add("25");mListTimeAllId.add("36");
        mListTimeAllId.add("26");mListTimeAllId.add("37");
        mListTimeAllId.add("27");mListTimeAllId.add("38");
        mListTimeAllId.add("28");mListTimeAllId.add("39");
        mListTimeAllId.add("29");mListTimeAllId.add("40");
        mListTimeAllId.add("30");mListTimeAllId.add("41");
        List<Day> mList= new ArrayList<>();
        for(int i=0;i<mListTimeAll.size();i++){
            Day mDayNew=new Day();
            mDayNew.setOrderHour(mListTimeAll.get(i));
            mDayNew.setOrderHourId(mListTimeAllId.get(i));
            // Type "2" is kept when mDay is null or has no entry for this time.
            mDayNew.setType("2");
            if(mDay!=null){
                for(int j=0;j<mDay.size();j++){
                    // Times are matched as exact strings and every entry is scanned, so when mDay
                    // holds duplicates for one time the last one decides.
                    if(mDay.get(j).getOrderHour().equals(mListTimeAll.get(i))){
                        if(!TextUtils.isEmpty(mDay.get(j).getType())){
                            //沿用服务返回的状态
                            mDayNew.setType(mDay.get(j).getType());
                        }else{
                            //状态为空则不可用
                            mDayNew.setType("0");
                        }
                    }
                }
            }
            mList.add(mDayNew);
        }
        //开始结束时间转化
        String mIdStart=getIdByOrderHour(timeStart);
        // A result of "0" marks a parse failure, and the matching window check below is then
        // skipped.
        String mIdEnd=getIdByOrderHour(timeEnd);
        String mIdCurrent=getIdByCurrentTime();
        for(int i=0;i<mList.size();i++){
            //判断空余服务数量限制条件
            if(i<mList.size()-2){
                if(mList.get(i+2).getType().equals("0")||mList.get(i+2).getType().equals("1")){
                    mList.get(i).setType("0");
                }
            }
            //如果服务开始时间不为0对此时间进行操作
            if(!mIdStart.equals("0")){
                // The start bound is inclusive: with timeStart "11:00" (id 22), 10:00 and 10:30
                // (ids 20 and 21) close.
                if(Integer.parseInt(mList.get(i).getOrderHourId())<Integer.parseInt(mIdStart)){
                    mList.get(i).setType("0");
                }
            }
            //如果结束时间不为0对此时间进行操作
            if(!mIdEnd.equals("0")){
                // The end bound is exclusive: with timeEnd "20:00" (id 40), 20:00 and 20:30 close.
                if(Integer.parseInt(mList.get(i).getOrderHourId())>=Integer.parseInt(mIdEnd)){
                    mList.get(i).setType("0");
                }
            }
            //判断预约时间是否是今天
            if(isToday){
                if(!mIdCurrent.equals("0")){
                    // The current half-hour also closes: at 14:10 the current id is 28, so 14:00
                    // closes and 14:30 (29) stays as it is.
                    if(Integer.parseInt(mList.get(i).getOrderHourId())<=Integer.parseInt(mIdCurrent)){
                        mList.get(i).setType("0");
                    }
                }
            }
        }
        return mList;
    }
    /**
     * 根据时间获取ID
     * @return 0  表示错误
     */
    public static String getIdByOrderHour(String mOrderHour){
        // Example: "14:45" gives 14*2 + 45/30 = 29. A null, a missing colon or non-numeric parts
        // leave "0"; a time before 00:30 also yields 0.
        String mOrderHourId="0";
        try {
            String hour=mOrderHour.split(":")[0];
            String minute=mOrderHour.split(":")[1];
            int id= Integer.parseInt(hour)*2+Integer.parseInt(minute)/30;
            mOrderHourId=String.valueOf(id);
        }catch (Exception e){
            e.printStackTrace();

        }
        return mOrderHourId;
    }
    /**
     * 根据当前时间获取ID
     * @return 0  表示错误
     */
    public static String getIdByCurrentTime(){
        String mOrderHourId="0";
        try{
            Calendar c=Calendar.getInstance();
            int hour=c.get(Calendar.HOUR_OF_DAY);
            int minute=c.get(Calendar.MINUTE);
            // Uses the device's default time zone; at 09:40 the id is 18 + 1 = 19.
            int id=hour*2+minute/30;
            mOrderHourId=String.valueOf(id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mOrderHourId;
    }
    /**
     * 根据城市名称获取城市Id 默认返回 Id：1
     */
    public static String getCityIdByName(String currentCity, List<City> mCiCity){
        // Returned when no city name matches.
        String currentCityId="1";
        // Strips one trailing 市, so "北京市" is compared as "北京".
        if(currentCity.endsWith("市")){
            currentCity=currentCity.substring(0,currentCity.length()-1);
        }
        for(int i=0;i<mCiCity.size();i++){
            // Every city is checked, so among duplicate names the last one's ID wins.
            if(currentCity.equals(mCiCity.get(i).getName())){
                currentCityId=mCiCity.get(i).getID();
            }
        }
        return currentCityId;
    }

    /**
     * 将字符串转为整数，为空或解析失败时返回0
     */
    public static Integer getIntByString(String money) {
        int mInt = 0;
        if (money != null && !money.equals("")) {
            try {
                // Any non-integer text, e.g. "12.5" or "abc", is logged and leaves 0.
                mInt = Integer.valueOf(money);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mInt;
    }

    /**
     * 移除末尾的米
     */

    public static String removeMI(String distance) {
        if (distance != null && !distance.equals("")) {
            if (distance.endsWith("米")) {
                // Example: "500米" becomes "500". Null and empty input come back unchanged.
                distance = distance.substring(0, distance.length() - 1);
            }
        }
        return distance;
    }

    /**
     * 根据天数偏移，获取日期
     */
    public static String getDate(int dayOffset) {
        Calendar now = Calendar.getInstance();
        // Calendar rolls over month and year ends, and a negative offset counts back.
        now.add(Calendar.DATE, dayOffset);
        /*********  时间转换  ************/
        Date date = now.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }
    /**
     * 将名称标签用逗号链接成字符串
     */
    public static String getStringByList(List<String> mList) {
        String mStr = "";
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                // Empty entries are skipped and add no comma, so ["a", "", "b"] gives "a,b". A
                // null list gives "".
                if (!mList.get(i).equals("")) {
                    if (mStr.equals("")) {
                        mStr += mList.get(i);
                    } else {
                        mStr += "," + mList.get(i);
                    }
                }
            }
        }
        return mStr;
    }
    /**
     * 将列表用换行链接成文本
     */
    public static String getText(List<String> time) {
        StringBuffer temp = new StringBuffer();
        for (int i = 0; i < time.size(); i++) {
            temp.append(time.get(i));
            // The separator goes only between items: ["9:00", "10:00"] gives "9:00\n10:00", and an
            // empty list gives "".
            if (i != time.size() - 1) {
                temp.append("\n");
            }
        }
        return temp.toString();
    }
}
