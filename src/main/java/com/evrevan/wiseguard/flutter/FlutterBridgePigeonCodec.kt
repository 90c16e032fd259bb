/*
 * Extends Flutter's StandardMessageCodec so the four bridge data classes travel as a one-byte tag
 * followed by their toList field list. writeValue writes the tag and then the list;
 * readValueOfType matches the tag, reads the list and rebuilds the object by index. Any other
 * value or tag falls through to the standard codec.
 */
package com.evrevan.wiseguard.flutter

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal class FlutterBridgePigeonCodec: StandardMessageCodec() {
      override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (type) {
          // The tag is compared as a signed byte, which matches the low byte written by
          // stream.write(129); a decoded value that is not a list yields null, and a null at index
          // 1 throws at the String cast.
          129.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
              CamDeviceEnvelope(
                it[0] as String?, 
                it[1] as String, 
                it[2] as Long?, 
                it[3] as Long?, 
                it[4] as Boolean?, 
                it[5] as String?
              )
            }
          }
          130.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
              ShopInfoEnvelope(
                it[0] as String, 
                it[1] as Long, 
                it[2] as String?, 
                it[3] as Long?, 
                it[4] as Long?
              )
            }
          }
          131.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
              // Indices follow FPLocalDeviceInfo.toList, [coverPath, deviceNo, createTime], so a
              // record written as ["p", "d", 5] is rebuilt with createTime 5.
              FPLocalDeviceInfo(
                it[2] as Long,
                it[0] as String, 
                it[1] as String
              )
            }
          }
          132.toByte() -> {
            return (readValue(buffer) as? List<Any?>)?.let {
              KDBRect(
                it[0] as Double, 
                it[1] as Double, 
                it[2] as Double, 
                it[3] as Double
              )
            }
          }
          else -> super.readValueOfType(type, buffer)
        }
      }
      override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
        when (value) {
          is CamDeviceEnvelope -> {
            stream.write(129)
            writeValue(stream, value.toList())
          }
          is ShopInfoEnvelope -> {
            stream.write(130)
            writeValue(stream, value.toList())
          }
          is FPLocalDeviceInfo -> {
            stream.write(131)
            writeValue(stream, value.toList())
          }
          is KDBRect -> {
            stream.write(132)
            writeValue(stream, value.toList())
          }
          else -> super.writeValue(stream, value)
        }
      }
    }
