/*
 * Provides RSA encryption, decryption and SHA1withRSA signing with keys passed as Base64 text:
 * public keys in X.509 form, private keys in PKCS#8. Encrypt splits the UTF-8 plaintext into
 * 64-byte pieces, encrypts each with PKCS#1 v1.5 padding and Base64-encodes the joined blocks.
 * Decrypt reverses this by cutting the decoded ciphertext into 256-byte blocks. The object holds
 * no state, and every call builds its own KeyFactory and Cipher or Signature, so calls need no
 * order. Encrypt, sign and verify throw on failure, while decrypt returns an empty string.
 */
package com.teltavia.onekeylogincomponent.rsa

import com.blankj.utilcode.util.ArrayUtils
import com.teltavia.onekeylogincomponent.encoder.BASE64Decoder
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

/**
 * RSA加解密
 *
 */
object RSAEncrypt {

    /**
     * RSA公钥加密
     *
     * @param str
     * 加密字符串
     * @param publicKey
     * 公钥
     * @return 密文
     * @throws Exception
     * 加密过程中的异常信息
     */
    @Throws(Exception::class)
    fun encrypt(str: String, publicKey: String): String {
        //base64编码的公钥
        val decoded = Base64.getDecoder().decode(publicKey)
        // Fails with an exception if the decoded bytes are not an X.509 RSA public key.
        val pubKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(decoded)) as RSAPublicKey
        //RSA加密
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // After each doFinal the cipher returns to this initialized state, so the loop reuses it
        // for every chunk without calling init again.
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)

        val byte_src = str.toByteArray()
        var byte_array: ByteArray? = null
        var pos = 0
        // Example: a 150-byte input gives chunks of 64, 64 and 22 bytes, and their ciphertext
        // blocks are joined in that order.
        while (pos < byte_src.size) {
            val length = byte_src.size - pos
            val offset = 64
            val min = if (length > offset) offset else length
            val subByteArray = ArrayUtils.subArray(byte_src, pos, pos + min)
            val doFinal = cipher.doFinal(subByteArray)
            byte_array = ArrayUtils.add(byte_array, doFinal)
            pos += offset
        }

        // byte_array stays null only for empty input, in which case a single empty block is
        // encrypted instead.
        return Base64.getEncoder().encodeToString(byte_array ?: cipher.doFinal(byte_src))
    }

    /**
     * RSA私钥解密
     *
     * @param str
     * 加密字符串
     * @param privateKey
     * 私钥
     * @return 明文，出错时返回空字符串
     */
    fun decrypt(str: String?, privateKey: String): String {
        // Any failure, including a null str or bad Base64, lands in the catch block and yields an
        // empty string.
        return try {
            //base64编码的私钥
            val byte_src = Base64.getDecoder().decode(str?.toByteArray(charset("UTF-8")))
            val bytes = Base64.getDecoder().decode(privateKey)
            val priKey = KeyFactory.getInstance("RSA")
                .generatePrivate(PKCS8EncodedKeySpec(bytes)) as RSAPrivateKey
            //RSA解密
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, priKey)
            var byte_array: ByteArray? = null
            var pos = 0
            // Each step takes 256 bytes, the size of one ciphertext block for a 2048-bit key.
            while (pos < byte_src.size) {
                val length = byte_src.size - pos
                val offset = 256
                val min = if (length > offset) offset else length
                val subByteArray = ArrayUtils.subArray(byte_src, pos, pos + min)
                val doFinal = cipher.doFinal(subByteArray)
                byte_array = ArrayUtils.add(byte_array, doFinal)
                pos += offset
            }

            // An empty ciphertext leaves byte_array null, so this throws and the method returns an
            // empty string.
            String(byte_array!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * RSA签名
     *
     * @param data
     * 待签名数据
     * @param privateKey
     * 私钥
     * @return 签名值
     */
    @Throws(Exception::class)
    fun sign(data: String, privateKey: String): String {
        // The private key text is turned into PKCS#8 bytes by BASE64Decoder, while the signature
        // output uses java.util.Base64.
        val decoder: BASE64Decoder? = BASE64Decoder()
        val priPKCS8: PKCS8EncodedKeySpec? = PKCS8EncodedKeySpec(decoder!!.decodeBuffer(privateKey))
        val keyf: KeyFactory? = KeyFactory.getInstance("RSA")
        val priKey: PrivateKey = keyf!!.generatePrivate(priPKCS8)

        val signature: Signature? = Signature.getInstance("SHA1withRSA")
        signature!!.initSign(priKey)
        signature.update(data.toByteArray())

        val signed: ByteArray = signature.sign()

        return Base64.getEncoder().encodeToString(signed)
    }

    /**
     * RSA验签名检查
     *
     * @param srcData
     * 待签名数据
     * @param publicKey
     * 公钥
     * @param sign
     * 签名值
     * @return 布尔值
     */
    @Throws(Exception::class)
    fun verify(srcData: String, publicKey: String, sign: String): Boolean {
        val decoder: BASE64Decoder? = BASE64Decoder()
        val pubPKCS8: X509EncodedKeySpec? = X509EncodedKeySpec(decoder!!.decodeBuffer(publicKey))
        val keyf: KeyFactory? = KeyFactory.getInstance("RSA")
        val pubKey: PublicKey = keyf!!.generatePublic(pubPKCS8)

        val signature: Signature? = Signature.getInstance("SHA1withRSA")
        signature!!.initVerify(pubKey)
        signature.update(srcData.toByteArray())

        // Returns false when the signature does not match; bad Base64 in sign throws instead.
        return signature.verify(Base64.getDecoder().decode(sign))
    }

    /**
     * Decodes the key the same way sign does, for callers that build their own Cipher or
     * Signature.
     */
    @Throws(Exception::class)
    fun getPrivateKey(key: String): PrivateKey {
        val decoder: BASE64Decoder? = BASE64Decoder()
        val pubPKCS8: PKCS8EncodedKeySpec? = PKCS8EncodedKeySpec(decoder!!.decodeBuffer(key))
        val keyf: KeyFactory? = KeyFactory.getInstance("RSA")
        return keyf!!.generatePrivate(pubPKCS8)
    }

    @Throws(Exception::class)
    fun getPublicKey(key: String): PublicKey {
        val decoder: BASE64Decoder = BASE64Decoder()
        val pubPKCS8: X509EncodedKeySpec = X509EncodedKeySpec(decoder.decodeBuffer(key))
        val keyf: KeyFactory = KeyFactory.getInstance("RSA")
        return keyf.generatePublic(pubPKCS8)
    }
}
