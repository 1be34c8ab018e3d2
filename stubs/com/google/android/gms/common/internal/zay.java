// Stands in for Google Play services' zay: a resolved account with its sign-in account.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class zay {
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
