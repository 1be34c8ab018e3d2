// Stands in for Google Play services' zay: a resolved account with its sign-in account.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import creator.TypedParcelableCreator;

public class zay {
    public static final Parcelable.Creator<zay> CREATOR = new TypedParcelableCreator(6);
    public final int a;
    public final Account b;
    public final int c;
    public final GoogleSignInAccount d;

    public zay(int a, Account b, int c, GoogleSignInAccount d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
