package com.pelnelix.ventures.tm_ocr.view;

import androidx.fragment.app.Fragment;

/**
 * 文字识别页面; CommonActivity hands it the OCR service keys.
 */
public class TMOCRFragment extends Fragment {

    private static String accessKey;
    private static String secretKey;

    public static void setAKSK(String ak, String sk) {
        accessKey = ak;
        secretKey = sk;
    }
}
