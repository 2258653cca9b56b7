package com.brirotix.cash.classes;

/**
 * Tags a clickable view with its widget kind and the field it edits. Callers set the two public
 * enum fields directly, since there is no constructor or setter.
 */
public class ClickItem {
    /*
    文字、编辑、checkbox、图片
     */
    public enum ClickViewId{
        TEXT, EDIT, CHECKBOX, IMAGE
    }
    /*
    类型、生日、起止、国家、市、国籍、范围、币种、日期
     */
    public enum ClickViewFlag{
        TYPE, BIRTH, START, END, COUNTRY, CITY, NATIONALITY, SCOPE, CURRENCY, DATE;
    }

    public ClickViewId clickViewId;
    public ClickViewFlag clickViewFlag;


}
