/*
 * Distinct integer codes, 1 to 6, that tell permission requests apart by their purpose.
 */
package com.alvolio.waiterhd.interfaces;

public interface PermisitionRequest {


    int PERMISSIONS_CODE_QRCODE = 1;

    int PERMISSIONS_CODE_PHOTO_LIBRARY = 2;

    int PERMISSIONS_BLUE_TOOTH = 3;

    int PERMISSIONS_CODE_STORAGE = 4;

    int ACCESS_COARSE_LOCATION = 5;

    int PERMISSIONS_CODE_FACE = 6;


}
