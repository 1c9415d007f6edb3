/*
 * Plain data holder: the nested MerchantBean carries five string fields, each with a getter and
 * setter, and the outer classes add no fields of their own.
 */
package com.wevey.selector.dialog;

/**
 * The channel list of the CODE_TONGDAO answer; TongdaoAdapter shows one MerchantBean a row.
 */
public class CodeTongdaoBean {

    public static class DataBean {

        /**
         * Static nesting lets a MerchantBean be created without an outer instance.
         */
        public static class MerchantBean {
            /**
             * Every value, rate included, is kept as a string; any number parsing is left to the
             * reader.
             */
            private String ways_desc;
            private String rate;
            private String ed_s;
            private String ed_e;
            private String ways_source;

            public String getWays_desc() {
                return ways_desc;
            }

            public void setWays_desc(String ways_desc) {
                this.ways_desc = ways_desc;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getEd_s() {
                return ed_s;
            }

            public void setEd_s(String ed_s) {
                this.ed_s = ed_s;
            }

            public String getEd_e() {
                return ed_e;
            }

            public void setEd_e(String ed_e) {
                this.ed_e = ed_e;
            }

            public String getWays_source() {
                return ways_source;
            }

            public void setWays_source(String ways_source) {
                this.ways_source = ways_source;
            }
        }
    }
}
