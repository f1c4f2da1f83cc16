/*
 * A list of top categories, each with a name, an icon, a local checked mark and its brands. A
 * brand has the same id, name and logo members as a supplier.
 */
package com.example.hp.cloudbying.utils.bean;

import java.util.List;

/** Answer of Base.getCategoryThreeTree: the top categories, each with its brands. */
public class FristCategoryJB {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String icon;
        /**
         * checked is screen state: it starts false for each new bean, and only setChecked changes
         * it.
         */
        private boolean checked;
        private List<BrandListBean> brandList;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public static class BrandListBean extends DistributionsJB.DataBean {}
    }
}
