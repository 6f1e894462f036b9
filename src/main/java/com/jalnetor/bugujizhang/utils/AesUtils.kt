package com.jalnetor.bugujizhang.utils

import com.jalnetor.bugujizhang.bean.BaseBean
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES加解密: the API's "data" field travels as Base64 of AES/ECB/PKCS5Padding ciphertext, with the
 * key the server shares.
 */
object AesUtils {

    private const val KEY = "bgjz2021apikey16"
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    fun encrypt(content: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(content.toByteArray()))
    }

    fun decrypt(content: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"))
        return String(cipher.doFinal(Base64.getDecoder().decode(content)))
    }

    /**
     * Decrypts the "data" field of a reply body.
     */
    fun getDecrypt(body: String?): String = decrypt(GsonUtil.GsonToBean(body, BaseBean::class.java).data!!)
}
