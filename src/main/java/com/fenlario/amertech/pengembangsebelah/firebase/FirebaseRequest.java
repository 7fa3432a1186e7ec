/*
 * Starts a database read as soon as it is built. The constructor stores the callback and then
 * calls LoadData. LoadData attaches a value listener to the given child of the database root,
 * passes each snapshot converted to FRDatas to Succes, and passes a cancellation message to
 * Failed.
 */
package com.fenlario.amertech.pengembangsebelah.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fenlario.amertech.pengembangsebelah.models.FRDatas;

public class FirebaseRequest {
    /**
     * Holds the most recent snapshot converted to FRDatas; it is null when the node has no value.
     */
    FRDatas datas;
    FirebaseDataListener.OnLoad firebaseDataListener;
    public FirebaseRequest(String link, FirebaseDataListener.OnLoad onLoad){
        // Assigned before LoadData so that any callback finds the listener already set.
        this.firebaseDataListener = onLoad;
        LoadData(link);
    }
    public void LoadData(String link){
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference theDatabaseRefrence = database.getReference().child(link);
        // addValueEventListener stays attached: Succes runs for the first value and again on every
        // later change, and the listener is never removed here.
        theDatabaseRefrence.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                datas = dataSnapshot.getValue(FRDatas.class);
                firebaseDataListener.Succes(datas);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only the error message is forwarded; the DatabaseError itself is dropped.
                firebaseDataListener.Failed(databaseError.getMessage());
            }
        });
    }
}
