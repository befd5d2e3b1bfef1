/*
 * Declares a TransformerSource that also supplies AuthRequest2 credentials and narrows asAlternate
 * to Transformer.
 */
package unnamed;

public interface CredentialSource extends TransformerSource {
    AuthRequest2 getCredentials();

    @Override
    Transformer asAlternate();
}
