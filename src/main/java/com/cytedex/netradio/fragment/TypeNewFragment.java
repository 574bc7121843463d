package com.cytedex.netradio.fragment;

/**
 * The radios of the radio category given by setCategory_code.
 */
public class TypeNewFragment extends BasePagerTypeFragment {
    String category_code;

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    @Override
    public String getCategoryId() {
        // Null until setCategory_code is called; set it before initData sends the first request.
        return category_code;
    }
}
