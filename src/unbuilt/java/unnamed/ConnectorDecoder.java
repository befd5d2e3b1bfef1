/*
 * Abstract Decoder2 base tied to one IdentityKitConnector, which is set once in the constructor
 * and can be read from the public final field or from getConnector. toResult passes its value
 * through castResult, which casts the shared default's output to HttpResult, so a value of any
 * other type fails there.
 */
package unnamed;

import java.util.Map;

/**
 * Forwards most Decoder2 members to DecoderDefaults, passing itself, and keeps only the result
 * type and HTTP-error mapping as its own.
 */
public abstract class ConnectorDecoder implements Decoder2 {
   public final IdentityKitConnector connector;

   public ConnectorDecoder(IdentityKitConnector connector) {
      Ps0.h(connector, "connector");
      this.connector = connector;
   }

   @Override
   public boolean canHandle(HttpStatus status) {
      return Decoder2.DecoderDefaults.canHandle(this, status);
   }

   @Override
   public HttpRequest decode(ByteInput input) throws DecodeException {
      return Decoder2.DecoderDefaults.decode(this, input);
   }

   public HttpResult castResult(Object value) {
      return (HttpResult)Decoder2.DecoderDefaults.castResult(this, value);
   }

   @Override
   public Class getResultType() {
      // Matches the cast in castResult and the type that fromHttpError returns.
      return HttpResult.class;
   }

   @Override
   public HttpStatus[] getFormats() {
      return Decoder2.DecoderDefaults.getFormats(this);
   }

   @Override
   public HttpRequest getDefaultResult() throws DecodeException {
      return Decoder2.DecoderDefaults.getDefaultResult(this);
   }

   @Override
   public ErrorEvent toResult(Object value) {
      // The cast in castResult makes every non-null ErrorEvent returned here an HttpResult.
      return this.castResult(value);
   }

   @Override
   public ErrorContext getMetadata() {
      return Decoder2.DecoderDefaults.getMetadata(this);
   }

   @Override
   public HttpRequest fromMap(Map values) throws DecodeException {
      return Decoder2.DecoderDefaults.fromMap(this, values);
   }

   /**
    * Because this is final, subclasses keep this mapping, and DecoderDefaults plays no part in it.
    */
   @Override
   public final HttpResult fromHttpError(HttpError httpError) {
      Ps0.h(httpError, "httpError");
      return new HttpResult.HttpErrorResult(httpError);
   }

   public final IdentityKitConnector getConnector() {
      return this.connector;
   }
}
