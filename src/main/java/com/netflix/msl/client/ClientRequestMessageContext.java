package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.a.ServiceToken;
import com.netflix.msl.c.KeyExchangeScheme;
import com.netflix.msl.d.ContextBuilder;
import com.netflix.msl.d.DebugContext;
import com.netflix.msl.d.MessageContext;
import com.netflix.msl.d.MslOutputStream;
import com.netflix.msl.f.UserAuthData;
import com.netflix.msl.g.ContextResult;
import com.netflix.msl.io.GameArtwork;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * <p>A message context containing information for an MSL client request.
 * Requests must be encrypted and integrity protected.</p>
 */
public final class ClientRequestMessageContext implements MessageContext
{
	/**
	 * Create a new client request message context for the specified entity
	 * and user with the provided service token crypto contexts.
	 *
	 * @param keyxRequestData key request data provider.
	 * @param encrypted message encryption required flag.
	 * @param integrityProtected message integrity protection required flag.
	 * @param nonReplayable true if the message must be non-replayable.
	 * @param userId user ID. May be {@code null}.
	 * @param debugContext debug context. May be {@code null}.
	 * @param userAuthData user authentication data. May be {@code null}.
	 * @param payload message payload. May be {@code null}.
	 * @param remoteEntityIdentity remote entity identity. May be {@code null}.
	 * @param serviceTokenCryptoContexts service tokens by name for those that
	 *        require custom crypto contexts. May be {@code null}.
	 * @param sendEntityauthdataWithMasterToken if entity authentication data
	 *        should be included in the message if there is a master token.
	 * @param restrictEntityauthdataWithMasterTokenToRenewal if entity
	 *        authentication data should only be included in the message if
	 *        there is a master token and it is near renewal.
	 */
	private ClientRequestMessageContext(final Boolean encrypted, final Boolean integrityProtected, final Boolean nonReplayable, final String userId, final DebugContext debugContext, final UserAuthData userAuthData, final byte[] payload, final String remoteEntityIdentity, final KeyRequestDataProvider keyxRequestData, final Map<String,ServiceToken> serviceTokenCryptoContexts, final boolean sendEntityauthdataWithMasterToken, final boolean restrictEntityauthdataWithMasterTokenToRenewal) {
		// Builder values left unset arrive as null and take defaults here: encrypted and integrity
		// protected default to true, non-replayable to false. An explicit false from the builder
		// overrides the default.
		this.encrypted = (encrypted != null) ? encrypted : true;
		this.integrityProtected = (integrityProtected != null) ? integrityProtected : true;
		this.nonReplayable = (nonReplayable != null) ? nonReplayable : false;
		this.userId = userId;
		this.debugContext = debugContext;
		this.userAuthData = userAuthData;
		this.payload = payload;
		this.remoteEntityIdentity = remoteEntityIdentity;
		this.keyRequestDataProvider = keyxRequestData;
		this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
		this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
		// Ensure we have a non-null value.
		this.serviceTokenCryptoContexts = (serviceTokenCryptoContexts == null) ? Collections.<String,ServiceToken>emptyMap() : serviceTokenCryptoContexts;
	}

	/**
	 * Returns a new builder for {@code ClientRequestMessageContext}.
	 *
	 * @return a new builder for {@code ClientRequestMessageContext}.
	 */
	public static ClientRequestMessageContext.Builder builder() {
		// Each call returns an independent builder with all values unset.
		return new ClientRequestMessageContext.Builder();
	}

	/**
	 * A builder for {@link ClientRequestMessageContext}.
	 */
	public static class Builder {
		/**
		 * Package-private, so outside code obtains a builder through builder().
		 */
		Builder() {
		}

		/**
		 * Set the key request data provider.
		 *
		 * @param value key request data provider.
		 * @return the builder.
		 */
		public Builder keyRequestDataProvider(final KeyRequestDataProvider value) {
			this.keyRequestDataProvider = value;
			return this;
		}

		/**
		 * Set whether entity authentication data should be included in the
		 * message if there is a master token. If not explicitly set this value
		 * defaults to {@code false}.
		 *
		 * @param sendEntityauthdataWithMasterToken whether entity authentication
		 *        data should be included in the message if there is a master
		 *        token.
		 * @return the builder.
		 */
		public Builder sendEntityauthdataWithMasterToken(final boolean sendEntityauthdataWithMasterToken) {
			this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
			return this;
		}

		/**
		 * Returns a new client request message context instance.
		 *
		 * @return a new client request message context instance.
		 */
		public ClientRequestMessageContext build() {
			// Each call creates a new context from the builder's current values, so one builder
			// can produce several contexts.
			return new ClientRequestMessageContext(encrypted, integrityProtected, nonReplayable, userId, debugContext, userAuthData, payload, remoteEntityIdentity, keyRequestDataProvider, serviceTokenCryptoContexts, sendEntityauthdataWithMasterToken, restrictEntityauthdataWithMasterTokenToRenewal);
		}

		/**
		 * Set the message non-replayable flag.
		 *
		 * @param nonReplayable true if the message must be non-replayable.
		 * @return the builder.
		 */
		public Builder nonReplayable(final Boolean nonReplayable) {
			this.nonReplayable = nonReplayable;
			return this;
		}

		/**
		 * Set the debug context.
		 *
		 * @param debugContext the debug context. May be {@code null}.
		 * @return the builder.
		 */
		public Builder debugContext(final DebugContext debugContext) {
			this.debugContext = debugContext;
			return this;
		}

		/**
		 * Set the user authentication data.
		 *
		 * @param userAuthData user authentication data.
		 * @return the builder.
		 */
		public Builder userAuthData(final UserAuthData userAuthData) {
			this.userAuthData = userAuthData;
			return this;
		}

		/**
		 * Set the message payload.
		 *
		 * @param payload message payload. May be {@code null}.
		 * @return the builder.
		 */
		public Builder payload(final byte[] payload) {
			this.payload = payload;
			return this;
		}

		/**
		 * Set the user ID.
		 *
		 * @param userId user ID. May be {@code null}.
		 * @return the builder.
		 */
		public Builder userId(final String userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * Set whether entity authentication data sent with a master token
		 * should be restricted to renewal. If not explicitly set this value
		 * defaults to {@code false}.
		 *
		 * @param restrictEntityauthdataWithMasterTokenToRenewal whether entity
		 *        authentication data should be restricted to renewal.
		 * @return the builder.
		 */
		public Builder restrictEntityauthdataWithMasterTokenToRenewal(final boolean restrictEntityauthdataWithMasterTokenToRenewal) {
			this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
			return this;
		}

		@Override
		public String toString() {
			// Arrays.toString prints the payload bytes one by one, or "null" when no payload is
			// set.
			return "ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=" + encrypted
				+ ", integrityProtected=" + integrityProtected + ", nonReplayable=" + nonReplayable
				+ ", userId=" + userId + ", debugContext=" + debugContext + ", userAuthData=" + userAuthData
				+ ", payload=" + Arrays.toString(payload) + ", remoteEntityIdentity=" + remoteEntityIdentity
				+ ", keyRequestDataProvider=" + keyRequestDataProvider
				+ ", serviceTokenCryptoContexts=" + serviceTokenCryptoContexts
				+ ", sendEntityauthdataWithMasterToken=" + sendEntityauthdataWithMasterToken
				+ ", restrictEntityauthdataWithMasterTokenToRenewal=" + restrictEntityauthdataWithMasterTokenToRenewal + ")";
		}

		/**
		 * Boolean wrappers stay null until set, which lets the constructor tell unset apart from
		 * false. The two primitive flags default to false.
		 */
		private Boolean encrypted;
		private Boolean integrityProtected;
		private Boolean nonReplayable;
		private String userId;
		private DebugContext debugContext;
		private UserAuthData userAuthData;
		private byte[] payload;
		private String remoteEntityIdentity;
		private KeyRequestDataProvider keyRequestDataProvider;
		private Map<String,ServiceToken> serviceTokenCryptoContexts;
		private boolean sendEntityauthdataWithMasterToken;
		private boolean restrictEntityauthdataWithMasterTokenToRenewal;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#getKeyExchangeSchemes()
	 */
	@Override
	public Set<KeyExchangeScheme> getKeyExchangeSchemes() throws MslKeyExchangeException {
		// A null scheme from the provider yields an empty set, so no key exchange scheme is
		// offered. Otherwise the set holds exactly that one scheme.
		final KeyExchangeScheme kxScheme = keyRequestDataProvider.getKeyExchangeScheme();
		return (kxScheme != null) ? Collections.singleton(kxScheme) : Collections.<KeyExchangeScheme>emptySet();
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#getRemoteEntityIdentity()
	 */
	@Override
	@Nullable
	public String getRemoteEntityIdentity() {
		return remoteEntityIdentity;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#isEncrypted()
	 */
	@Override
	public boolean isEncrypted() {
		return encrypted;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#isIntegrityProtected()
	 */
	@Override
	public boolean isIntegrityProtected() {
		return integrityProtected;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#getServiceTokenCryptoContexts()
	 */
	@Override
	public Map<String, ServiceToken> getServiceTokenCryptoContexts() {
		// Never null; this is an empty map when none were supplied.
		return serviceTokenCryptoContexts;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#isNonReplayable()
	 */
	@Override
	public boolean isNonReplayable() {
		return nonReplayable;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#getUserId()
	 */
	@Override
	public String getUserId() {
		return userId;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#getDebugContext()
	 */
	@Override
	public DebugContext getDebugContext() {
		return debugContext;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#getUserAuthData(com.netflix.msl.d.MessageContext.ContextKey, boolean, boolean)
	 */
	@Override
	public UserAuthData getUserAuthData(final ContextKey contextKey, final boolean isDecrypted, final boolean required) {
		// User authentication data is returned only when no context key is given and the caller
		// marks it as required. Every other combination yields null, whatever isDecrypted is.
		if (contextKey == null && required)
			return userAuthData;
		return null;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#writePayload(com.netflix.msl.d.MslOutputStream)
	 */
	@Override
	public void writePayload(final MslOutputStream out) throws IOException {
		// A null payload writes nothing and leaves the stream open. A non-null payload is written
		// and the stream is then closed, so nothing can be appended after this call.
		if (payload != null) {
			out.write(payload);
			out.close();
		}
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#readPayload(com.netflix.msl.io.GameArtwork, java.io.InputStream)
	 */
	@Override
	public void readPayload(final GameArtwork msl, final InputStream payload) {
		// The incoming payload is ignored.
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		// Always false for this context, whatever was configured.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#applyContext(com.netflix.msl.d.ContextBuilder, boolean)
	 */
	@Override
	public void applyContext(final ContextBuilder contextBuilder, final boolean isRequest) throws MslException {
		// No-op
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#isRestrictedToRenewal()
	 */
	@Override
	public boolean isRestrictedToRenewal() {
		return restrictEntityauthdataWithMasterTokenToRenewal;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#isSendEntityauthdataWithMasterToken()
	 */
	@Override
	public boolean isSendEntityauthdataWithMasterToken() {
		return sendEntityauthdataWithMasterToken;
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.MessageContext#getContextResult()
	 */
	@Override
	public ContextResult getContextResult() {
		// No-op
		return null;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("ClientRequestMessageContext(");
		sb.append("encrypted=").append(isEncrypted()).append(", ");
		sb.append("integrityProtected=").append(isIntegrityProtected()).append(", ");
		sb.append("nonReplayable=").append(isNonReplayable()).append(", ");
		sb.append("sendEntityauthdataWithMasterToken=").append(sendEntityauthdataWithMasterToken).append(", ");
		sb.append("restrictEntityauthdataWithMasterTokenToRenewal=").append(restrictEntityauthdataWithMasterTokenToRenewal).append(", ");
		sb.append("remoteEntityIdentity=").append(getRemoteEntityIdentity()).append(", ");
		sb.append("debugContext=").append(getDebugContext()).append(", ");
		sb.append("userId=").append(getUserId()).append(", ");
		sb.append("userAuthData=").append(userAuthData).append(", ");
		sb.append("payload=").append(Arrays.toString(payload)).append(", ");
		sb.append("keyRequestDataProvider=").append(keyRequestDataProvider).append(", ");
		sb.append("serviceTokenCryptoContexts=").append(serviceTokenCryptoContexts).append(")");
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == this)
			return true;
		// The class is final, so this check accepts only this exact type and equality stays
		// symmetric.
		if (!(obj instanceof ClientRequestMessageContext))
			return false;
		final ClientRequestMessageContext that = (ClientRequestMessageContext)obj;
		if (isEncrypted() != that.isEncrypted())
			return false;
		if (isIntegrityProtected() != that.isIntegrityProtected())
			return false;
		if (isNonReplayable() != that.isNonReplayable())
			return false;
		if (sendEntityauthdataWithMasterToken != that.sendEntityauthdataWithMasterToken)
			return false;
		if (restrictEntityauthdataWithMasterTokenToRenewal != that.restrictEntityauthdataWithMasterTokenToRenewal)
			return false;
		if ((remoteEntityIdentity == null) ? that.remoteEntityIdentity != null : !remoteEntityIdentity.equals(that.remoteEntityIdentity))
			return false;
		if ((getDebugContext()== null) ? that.getDebugContext() != null : !getDebugContext().equals(that.getDebugContext()))
			return false;
		if ((userId == null) ? that.userId != null : !userId.equals(that.userId))
			return false;
		if ((userAuthData == null) ? that.userAuthData != null : !userAuthData.equals(that.userAuthData))
			return false;
		// Payloads compare by content, so two contexts with separate arrays holding the same bytes
		// are equal.
		if (!Arrays.equals(payload, that.payload))
			return false;
		if ((keyRequestDataProvider == null) ? that.keyRequestDataProvider != null : !keyRequestDataProvider.equals(that.keyRequestDataProvider))
			return false;
		// The constructor replaces a null map with an empty one, so the null branch is never taken
		// for instances of this class.
		if ((serviceTokenCryptoContexts == null) ? that.serviceTokenCryptoContexts != null : !serviceTokenCryptoContexts.equals(that.serviceTokenCryptoContexts))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// Booleans contribute 79 or 97 and null references 43. The fields match those compared in
		// equals, so equal contexts hash alike. Example: with encrypted true, result becomes 1 *
		// 59 + 79 = 138. Integrity protected true then gives 138 * 59 + 79 = 8221. Overflow wraps
		// silently in int arithmetic.
		result = (result * PRIME) + (isEncrypted() ? 79 : 97);
		result = (result * PRIME) + (isIntegrityProtected() ? 79 : 97);
		result = (result * PRIME) + (isNonReplayable() ? 79 : 97);
		result = (result * PRIME) + (sendEntityauthdataWithMasterToken ? 79 : 97);
		result = (result * PRIME) + (restrictEntityauthdataWithMasterTokenToRenewal ? 79 : 97);
		result = (result * PRIME) + ((remoteEntityIdentity == null) ? 43 : remoteEntityIdentity.hashCode());
		result = (result * PRIME) + ((getDebugContext() == null) ? 43 : getDebugContext().hashCode());
		result = (result * PRIME) + ((getUserId() == null) ? 43 : getUserId().hashCode());
		result = (result * PRIME) + ((userAuthData == null) ? 43 : userAuthData.hashCode());
		// Hashes the payload bytes by content, matching Arrays.equals in equals. A null payload
		// contributes 0.
		result = (result * PRIME) + Arrays.hashCode(payload);
		result = (result * PRIME) + ((keyRequestDataProvider == null) ? 43 : keyRequestDataProvider.hashCode());
		result = (result * PRIME) + ((serviceTokenCryptoContexts == null) ? 43 : serviceTokenCryptoContexts.hashCode());
		return result;
	}

	/** message encryption required **/
	private final boolean encrypted;
	/** message integrity protection required **/
	private final boolean integrityProtected;
	/** message non-replayable **/
	private final boolean nonReplayable;
	/** User id. **/
	private final String userId;
	/** debug context **/
	private final DebugContext debugContext;
	/** user authentication data **/
	private final UserAuthData userAuthData;
	/** message payload **/
	private final byte[] payload;
	/** remote entity identity. **/
	private final String remoteEntityIdentity;
	/** key exchange request data provider **/
	private final KeyRequestDataProvider keyRequestDataProvider;
	/** send entity authentication data with master token **/
	private final boolean sendEntityauthdataWithMasterToken;
	/** restrict entity authentication data with master token **/
	private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
	/** service tokens specifying other crypto contexts **/
	private final Map<String,ServiceToken> serviceTokenCryptoContexts;
}
