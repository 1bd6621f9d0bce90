/*
 * Combines several X509 trust managers so that a certificate chain passes if any one of them
 * accepts it. Each check tries the managers in array order and returns on the first that does not
 * throw, ignoring earlier CertificateExceptions; if none accepts, or the array is empty, it throws
 * its own CertificateException. The three-argument server check uses Android
 * X509TrustManagerExtensions wrappers built once in the constructor in the same order, and
 * getAcceptedIssuers merges every manager's issuers.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.X509TrustManager;

public final class TrustManagerChain implements X509TrustManager
{
    public final X509TrustManager[] trustManagers;
    public final ArrayList extensionsList;
    
    public TrustManagerChain(final X509TrustManager[] trustManagers) {
        this.trustManagers = trustManagers;
        // Wrappers are built up front so extensionsList index i matches trustManagers[i].
        final ArrayList extensionsList = new ArrayList(trustManagers.length);
        for (final X509TrustManager x509TrustManager : trustManagers) {
            extensionsList.add(new X509TrustManagerExtensions(x509TrustManager));
        }
        this.extensionsList = extensionsList;
    }
    
    @Override
    public final void checkClientTrusted(final X509Certificate[] array, final String s) throws CertificateException {
        // The getClass() calls throw NullPointerException on a null chain or auth type before any
        // manager is asked.
        array.getClass();
        s.getClass();
        final X509TrustManager[] trustManagers = this.trustManagers;
        for (int length = trustManagers.length, i = 0; i < length; ++i) {
            try {
                trustManagers[i].checkClientTrusted(array, s);
            }
            catch (CertificateException ex) {
                // A rejection moves on to the next manager, and its exception is dropped.
                continue;
            }
            return;
        }
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }
    
    public final List<X509Certificate> checkServerTrusted(final X509Certificate[] array, final String s, final String s2) throws CertificateException {
        array.getClass();
        s.getClass();
        // The host string is also required to be non-null.
        s2.getClass();
        for (final Object extension : this.extensionsList) {
            final X509TrustManagerExtensions x509TrustManagerExtensions = (X509TrustManagerExtensions)extension;
            try {
                // Returns the chain as verified by the first wrapper that accepts it, after
                // checking that the list is non-null.
                final List<X509Certificate> checkServerTrusted = x509TrustManagerExtensions.checkServerTrusted(array, s, s2);
                checkServerTrusted.getClass();
                return checkServerTrusted;
            }
            catch (CertificateException ex) {
                continue;
            }
        }
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }
    
    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        final ArrayList list = new ArrayList();
        for (final X509TrustManager x509TrustManager : this.trustManagers) {
            final X509Certificate[] acceptedIssuers = x509TrustManager.getAcceptedIssuers();
            // A manager returning null issuers throws NullPointerException here.
            acceptedIssuers.getClass();
            CollectionHelper.addAll(list, ArrayHelper.asList(acceptedIssuers));
        }
        final Collection<Object> collection = list;
        // With no managers the result is an empty array.
        final X509Certificate[] array = new X509Certificate[0];
        return (X509Certificate[])collection.toArray(array);
    }
    
    @Override
    public final void checkServerTrusted(final X509Certificate[] array, final String s) throws CertificateException {
        array.getClass();
        s.getClass();
        final X509TrustManager[] trustManagers = this.trustManagers;
        for (int length = trustManagers.length, i = 0; i < length; ++i) {
            try {
                // Same first-accepting-manager rule as the client check.
                trustManagers[i].checkServerTrusted(array, s);
            }
            catch (CertificateException ex) {
                continue;
            }
            return;
        }
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }
}
