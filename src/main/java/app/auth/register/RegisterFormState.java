/*
 * Holds one snapshot of a registration form: the three entered strings, an error flag for each,
 * and whether validation has run. The strings are final, but the four flags are public and
 * mutable, so callers can change the error state in place on a shared instance. hashCode and
 * toString walk the fields in constructor order.
 */
package app.auth.register;

import A1.g_2;

import k1.o_2;

public final class RegisterFormState {
    public final String confirmPassword;
    public final String email;
    public boolean isConfirmPasswordError;
    public boolean isEmailError;
    public boolean isPasswordError;
    public final String password;
    public boolean wasValidation;

    /**
     * The arguments pair each string with its error flag: email, then its flag, password, then its
     * flag, confirm password, then its flag, and wasValidation last.
     */
    public RegisterFormState(String str, boolean z, String str2, boolean z2, String str3, boolean z3, boolean z4) {
        this.email = str;
        this.isEmailError = z;
        this.password = str2;
        this.isPasswordError = z2;
        this.confirmPassword = str3;
        this.isConfirmPasswordError = z3;
        this.wasValidation = z4;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.email;
        // A null string adds 0 instead of throwing, so a form with no email still hashes. Each
        // partial sum is multiplied by 31 before the next field is mixed in.
        int hashCode = g_2.j((str == null ? 0 : str.hashCode()) * 31, 31, this.isEmailError);
        String str2 = this.password;
        int hashCode2 = g_2.j((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.isPasswordError);
        String str3 = this.confirmPassword;
        int hashCode3 = g_2.j((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31, 31, this.isConfirmPasswordError);
        return Boolean.hashCode(this.wasValidation) + hashCode3;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.email;
        boolean z = this.isEmailError;
        String str2 = this.password;
        boolean z1 = this.isPasswordError;
        String str3 = this.confirmPassword;
        boolean z2 = this.isConfirmPasswordError;
        boolean z3 = this.wasValidation;
        StringBuilder sb = new StringBuilder("RegisterFormUI(email=");
        sb.append(str);
        sb.append(", isEmailError=");
        sb.append(z);
        sb.append(", password=");
        sb.append(str2);
        sb.append(", isPasswordError=");
        sb.append(z1);
        sb.append(", confirmPassword=");
        sb.append(str3);
        sb.append(", isConfirmPasswordError=");
        sb.append(z2);
        sb.append(", wasValidation=");
        return o_2.j(sb, z3, ")");
    }
}
