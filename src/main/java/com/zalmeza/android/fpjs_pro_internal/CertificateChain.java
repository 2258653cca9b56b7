/*
 * Immutable holder for an array of certificates, exposed directly as a public final field.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.security.cert.Certificate;

public final class CertificateChain {
  public final Certificate[] certificates;

  public CertificateChain(Certificate[] certificates) {
    this.certificates = certificates;
  }
}
