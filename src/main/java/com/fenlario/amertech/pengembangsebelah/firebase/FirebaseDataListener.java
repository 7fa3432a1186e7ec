/*
 * Callback pair for a database read: the parsed data on success or an error message.
 */
package com.fenlario.amertech.pengembangsebelah.firebase;

import com.fenlario.amertech.pengembangsebelah.models.FRDatas;

public interface FirebaseDataListener {
    public interface OnLoad{
        public void Succes(FRDatas mainDatas);
        public void Failed(String message);
    }
}
