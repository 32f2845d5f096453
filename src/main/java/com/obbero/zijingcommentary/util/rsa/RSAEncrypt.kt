/*
 * Performs RSA operations on Base64 text: PKCS#1 v1.5 encryption and decryption in fixed-size
 * chunks, plus SHA1withRSA signing and verification. Keys arrive as Base64 strings, with public
 * keys in X.509 form and private keys in PKCS#8 form. Every call parses its key again, so no state
 * is shared between calls. Text is converted to bytes before it is encrypted or signed, and
 * ciphertext and signatures are returned as Base64.
 */
package com.obbero.zijingcommentary.util.rsa

import com.blankj.utilcode.util.ArrayUtils
import com.teltavia.onekeylogincomponent.encoder.BASE64Decoder
import java.nio.charset.Charset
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

object RSAEncrypt {

    /**
     * RSA公钥对数据加密
     */
    @Throws(Exception::class)
    fun encrypt(str: String, publicKey: String?): String {
        // The key string must be Base64 of an X.509 public key; bad input throws out of this
        // method instead of being caught.
        val decoded: ByteArray =
            Base64.getDecoder().decode(publicKey)
        val pubKey =
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decoded)) as RSAPublicKey
        val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)

        val data = str.toByteArray()

        // 将数据分段加密
        var enBytes: ByteArray? = null
        var i = 0
        // The input is split into pieces of at most 64 bytes, because PKCS#1 padding limits how
        // much plaintext one RSA block can hold.
        val maxEncryptBlock = 64 // 分段最大长度
        while (i < data.size) {
            // Each chunk becomes its own cipher block, appended to the earlier ones. For example,
            // 150 input bytes give three doFinal calls at offsets 0, 64 and 128.
            val doFinal = cipher.doFinal(ArrayUtils.subArray(data, i, i + maxEncryptBlock))
            enBytes = ArrayUtils.add(enBytes, doFinal)
            i += maxEncryptBlock
        }
        // With empty input the loop never runs and enBytes stays null, so the empty array is
        // encrypted as one block.
        return Base64.getEncoder().encodeToString(enBytes ?: cipher.doFinal(data))
    }

    /**
     * RSA 加密通过私钥解密
     */
    fun decrypt(str: String?, privateKey: String?): String {
        // Any failure in this method, whether a null or bad Base64 string, a wrong key, a bad
        // padding block or empty input, is printed and returns an empty string.
        return try {
            // base64解码加密后的字符串
            val inputByte: ByteArray = Base64.getDecoder().decode(str?.toByteArray(
                Charset.forName("UTF-8")))

            // base64编码的私钥
            val priKey: ByteArray = Base64.getDecoder().decode(privateKey)
            var m =
                KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(priKey)) as RSAPrivateKey
            val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, m)
            // 分段解密
            var offSet = 0
            // Each 256-byte read is one ciphertext block for a 2048-bit key.
            val maxDecryptBlock = 256 // 分段最大长度
            var resultBuffer: ByteArray? = null
            while (inputByte.size - offSet > 0) {
                // Full blocks are taken while more than 256 bytes remain. For 600 input bytes this
                // reads at offsets 0 and 256, and the 88 bytes left at offset 512 go to the else
                // branch.
                resultBuffer = if (inputByte.size - offSet > maxDecryptBlock) {
                    ArrayUtils.add(
                        resultBuffer,
                        cipher.doFinal(ArrayUtils.subArray(inputByte, offSet, offSet + maxDecryptBlock))
                    )
                } else {
                    ArrayUtils.add(
                        resultBuffer,
                        cipher.doFinal(ArrayUtils.subArray(inputByte, offSet, inputByte.size))
                    )
                    // The final, possibly short block ends the loop here, so the offset update
                    // below is skipped.
                    break
                }
                offSet += maxDecryptBlock
            }
            // If the input was empty, resultBuffer is still null here, so the assertion throws and
            // the catch returns an empty string.
            String(resultBuffer!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * RSA签名
     *
     * @param data       待签名数据
     * @param privateKey 私钥
     */
    @Throws(Exception::class)
    fun sign(data: String, privateKey: String?): String {
        val decoder = BASE64Decoder()

        // A null key throws immediately. Here the key is decoded with BASE64Decoder, but the
        // signature is encoded with java.util.Base64.
        val priKey: ByteArray = decoder.decodeBuffer(privateKey!!)
        val pkcs8EncodedKeySpec = PKCS8EncodedKeySpec(priKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        val priKey1 = keyFactory.generatePrivate(pkcs8EncodedKeySpec)
        val signature = Signature.getInstance("SHA1withRSA")
        signature.initSign(priKey1)
        signature.update(data.toByteArray())
        val signed = signature.sign()
        return Base64.getEncoder().encodeToString(signed)
    }

    /**
     * RSA验签名检查
     *
     * @param srcData   原始字符串
     * @param publicKey 公钥
     * @param sign      签名
     * @return 验证结果
     */
    @Throws(Exception::class)
    fun verify(srcData: String, publicKey: String?, sign: String?): Boolean {
        val decoder = BASE64Decoder()

        val pubKey: ByteArray = decoder.decodeBuffer(publicKey!!)
        val keySpec = X509EncodedKeySpec(pubKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        val pubKey1 = keyFactory.generatePublic(keySpec)
        val signature = Signature.getInstance("SHA1withRSA")
        signature.initVerify(pubKey1)
        signature.update(srcData.toByteArray())
        // The sign string must be the Base64 output of sign with the matching private key over the
        // same text, or the check returns false.
        return signature.verify(Base64.getDecoder().decode(sign))
    }

    /**
     * Parses a private key the same way sign does, but returns the key object instead of using it.
     */
    @Throws(Exception::class)
    fun getPrivateKey(key: String?): PrivateKey {
        val decoder = BASE64Decoder()

        val priKey: ByteArray = decoder.decodeBuffer(key!!)
        val pkcs8EncodedKeySpec = PKCS8EncodedKeySpec(priKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePrivate(pkcs8EncodedKeySpec)
    }


    /**
     * Parses a public key the same way verify does, and throws on a null or malformed key.
     */
    @Throws(Exception::class)
    fun getPublicKey(key: String?): PublicKey {
        val decoder = BASE64Decoder()

        val pubKey: ByteArray = decoder.decodeBuffer(key!!)
        val keySpec = X509EncodedKeySpec(pubKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }
}
