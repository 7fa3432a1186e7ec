/*
 * Callback pair that reports whether a data load or an ad step finished or failed.
 */
package com.fenlario.amertech.pengembangsebelah;

public interface BaseListener {
    public interface OnloadDatasFirebase{
        public void Finish();
        public void Error();
    }
}
