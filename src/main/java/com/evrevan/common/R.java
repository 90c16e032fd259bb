package com.evrevan.common;

public final class R {

  public static final class array {}

  public static final class attr {}

  public static final class color {}

  public static final class dimen {}

  public static final class drawable {}

  public static final class id {}

  public static final class layout {}

  public static final class mipmap {}

  public static final class raw {}

  public static final class string {}

  public static final class style {}

  public static final class styleable {
    static {
        int[] attributeRes = new int[] {
                2130968693,
                2130968990,
                2130968991,
                2130969319,
                2130969545,
                2130969646,
                2130969954,
                2130969963,
                2130969964,
                2130970237,
                2130970240,
                2130970247
        };
        firstAttrIds = attributeRes;
    }
    public static final int[] firstAttrIds;
    public static final int[] secondAttrIds=new int[]{
            2130969326
    };
      public static final int[] thirdAttrIds = new int[]{
            2130968784
            ,2130968785
            ,2130968786
            ,2130969413
            ,2130969414
            ,2130969415
            ,2130969416
            ,2130969818
            ,2130969819
            ,2130969820
            ,2130969821
            ,2130970268
    };
      public static final int[] fourthAttrIds = new int[]{
            2130968911
            ,2130968987
            ,2130968992
            ,2130969060
            ,2130970246
            ,2130970248
            ,2130970325
            ,2130970326
    };
  }
}
