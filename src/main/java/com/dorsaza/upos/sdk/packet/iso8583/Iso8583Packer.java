/*
 * Packs Iso8583Message objects into ISO 8583 byte frames and parses frames back, using field
 * definitions loaded from an XML template in the app's assets. getInstance lazily builds a
 * singleton whose constructor parses the template into the static msgAttr. A frame is the optional
 * head, the message code as field 0, a 64- or 128-bit bitmap, then each present field in ascending
 * order, encoded by its configured type. Because the template, context and instance are all
 * static, a reload also changes what earlier-obtained instances see.
 */
package com.dorsaza.upos.sdk.packet.iso8583;

import android.content.Context;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.core.base.exception.CoreException;
import com.dorsaza.upos.sdk.packet.Packer;
import com.dorsaza.upos.sdk.packet.iso8583.parser.Iso8583AttrType;
import com.dorsaza.upos.sdk.packet.iso8583.parser.Iso8583TagParser;
import com.dorsaza.upos.sdk.packet.iso8583.exception.Iso8583Exception;
import com.dorsaza.upos.sdk.packet.iso8583.model.BitField;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583FieldAttr;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583Message;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583MessageAttr;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class Iso8583Packer implements SdkEvent,Packer {
    private static final String TAG = Iso8583Packer.class.getSimpleName();
    private static Context appContext;
    private static Iso8583Packer instance = null;
    /**
     * Replaced on every constructor call; unpack and getIso8583MsgAttr read this static copy.
     */
    private static Iso8583MessageAttr msgAttr = new Iso8583MessageAttr();
    /**
     * Asset path of the template; only the two-argument getInstance changes it.
     */
    private static String tplPath = "Iso8583/8583Tpl.xml";

    private Iso8583Packer(Context context) throws Iso8583Exception {
        appContext = context;
        msgAttr = loadMsgAttr(appContext, tplPath);
    }

    /**
     * Once an instance exists the context argument is ignored; only the first call's context reads
     * the template.
     */
    public static synchronized Iso8583Packer getInstance(Context appContext) throws Iso8583Exception {
        if (instance == null) {
            instance = new Iso8583Packer(appContext);
        }
        return instance;
    }

    public static synchronized Iso8583Packer getInstance(Context appContext, String path) throws Iso8583Exception {
        // a different template path forces the template to be reloaded
        if (!(path == null || path.equals(tplPath))) {
            instance = null;
            tplPath = path;
        }
        if (instance == null) {
            instance = new Iso8583Packer(appContext);
        }
        return instance;
    }

    /**
     * Builds a fresh attribute set: BaseCfg children configure message-wide settings through tag
     * parsers, and each Common child becomes one field definition.
     */
    private static Iso8583MessageAttr loadMsgAttr(Context appContext,String path) throws Iso8583Exception {
        Iso8583MessageAttr iso8583MsgAttr = new Iso8583MessageAttr();
        InputStream inputStream = null;
        try {
            inputStream = appContext.getResources().getAssets().open(path);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset becomes Iso8583Exception prefixed "0000#"; parse errors below use
            // only "#".
            throw new Iso8583Exception(new StringBuilder("0000#").append(e.getMessage()).toString());
        }
        Document document = null;
        SAXReader saxReader = new SAXReader();
        saxReader.setEncoding("UTF-8");
        try {
            document = saxReader.read(inputStream);
        } catch (DocumentException e) {
            throw new Iso8583Exception(new StringBuilder("#").append(e.getMessage()).toString());
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Element baseCfgElement = (Element) document.selectSingleNode("/Fmt/BaseCfg");
        if (baseCfgElement == null) {
            throw new Iso8583Exception("0000#BaseCfg\u672a\u5b9a\u4e49");
        }
        for (int i = 0; i < baseCfgElement.elements().size(); i++) {
            // Child elements matching no parser are skipped silently, unlike unknown attributes
            // under Common, which abort the load.
            Iso8583TagParser parser = Iso8583TagParser.fromName(baseCfgElement.elements().get(i).getName());
            if (parser != null) {
                parser.apply(iso8583MsgAttr, baseCfgElement.elements().get(i));
            }
        }
        Element commonElement = (Element) document.selectSingleNode("/Fmt/Common");
        if (commonElement == null) {
            throw new Iso8583Exception("0000#Common\u672a\u5b9a\u4e49");
        }
        for (int i = 0; i < commonElement.elements().size(); i++) {
            Iso8583FieldAttr attr = new Iso8583FieldAttr();
            List list = commonElement.elements().get(i).attributes();
            for (int j = 0; j < list.size(); j++) {
                Iso8583AttrType type = Iso8583AttrType.fromName(((Attribute) list.get(j)).getName());
                if (type == null) {
                    Log.e("noattr", ((Attribute) list.get(j)).getName());
                    throw new Iso8583Exception(new StringBuilder(String.valueOf(((Attribute) list.get(j)).getName())).append("#").append("\u5c5e\u6027\u914d\u7f6e\u9519!").toString());
                }
                type.apply(attr, (Attribute) list.get(j));
            }
            iso8583MsgAttr.getIso8583FieldAttrs().put(attr.getBitNo(), attr);
        }
        return iso8583MsgAttr;
    }

    public Iso8583MessageAttr getIso8583MsgAttr() {
        return msgAttr;
    }

    /**
     * Requires field 0, the message code, in the message's field map; other fields are written
     * only when their value is non-null.
     */
    public byte[] pack(Iso8583Message isoMsg) throws Iso8583Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            HashMap<Integer, BitField> items = isoMsg.getIsoFields();
            if (isoMsg.getPackHead() != null) {
                os.write(isoMsg.getPackHead());
            }
            BitField bf = items.get(Integer.valueOf(0));
            if (bf == null) {
                throw new Iso8583Exception("0000#\u6d88\u606f\u57df\u5c5e\u6027\u672a\u5b9a\u4e49");
            }
            os.write(bf.getAttr().getSendFmt().encode(isoMsg.getMsgCode().getBytes(), bf.getAttr()));
            BitSet bitSet;
            // The highest key decides the bitmap width; keys with a null value still count here.
            int maxDataItem = Collections.max(items.keySet()).intValue();
            // fields above 64 need the secondary bitmap, flagged by the first bit
            if (maxDataItem > 64) {
                bitSet = new BitSet(128);
                bitSet.set(0, true);
            } else {
                bitSet = new BitSet(64);
            }
            // Field n sets bit n-1, and the loop starts at 2 because bit 0 is the secondary-bitmap
            // flag. Example: fields 0, 3 and 70 give a 128-bit map with bits 0, 2 and 69 set.
            for (int i = 2; i <= maxDataItem; i++) {
                BitField tempBitField = items.get(Integer.valueOf(i));
                if (!(tempBitField == null || tempBitField.getValue() == null)) {
                    bitSet.set(i - 1, true);
                }
            }
            // BitSet.size() is 64 or 128 here, so this writes 8 or 16 bitmap bytes.
            os.write(bitSetToBytes(bitSet));
            Log.d(TAG, new StringBuilder("size:").append(bitSet.size()).toString());
            // Walks the bitmap in bit order, so fields go out in ascending field number; bit 0 is
            // skipped because it is the flag, not a field.
            for (int i = 1; i < bitSet.size(); i++) {
                if (bitSet.get(i)) {
                    BitField bitField = items.get(Integer.valueOf(i + 1));
                    if (bitField == null) {
                        throw new Iso8583Exception(new StringBuilder("0000#").append(String.valueOf(i)).append("\u57df\u5c5e\u6027\u672a\u5b9a\u4e49").toString());
                    } else if (bitField.getValue() == null) {
                        throw new Iso8583Exception("0000#\u6253\u5305IO\u6570\u636e\u9519");
                    } else {
                        os.write(bitField.getAttr().getType().packField(bitField));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new Iso8583Exception("0000#\u6253\u5305IO\u6570\u636e\u9519");
        }
        return os.toByteArray();
    }

    /**
     * Iso8583Message construction errors are only printed; if construction fails, the next use
     * dereferences null. An IOException during reading, such as a truncated message, throws
     * Iso8583Exception.
     */
    public Iso8583Message unpack(byte[] data) throws CoreException {
        Iso8583Message iso8583Message = null;
        try {
            iso8583Message = new Iso8583Message(msgAttr.getIso8583FieldAttrs());
        } catch (CoreException e) {
            e.printStackTrace();
        }
        String bitStr = "";
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        try {
            // Reads as many head bytes as BaseCfg declares; a shorter input leaves the rest of buf
            // zeroed.
            byte[] buf = new byte[msgAttr.getBaseCfg().getHeadLength()];
            byteArrayInputStream.read(buf);
            iso8583Message.setPackHead(buf);
            BitField bitField = (BitField) iso8583Message.getIsoFields().get(Integer.valueOf(0));
            if (bitField == null) {
                throw new Iso8583Exception("0000#\u6d88\u606f\u57df\u5c5e\u6027\u672a\u5b9a\u4e49");
            }
            buf = bitField.getAttr().getRecvFmt().decode(byteArrayInputStream, bitField.getAttr());
            iso8583Message.setMsgCode(new String(buf));
            ByteArrayOutputStream bitmapBytes = new ByteArrayOutputStream();
            bitmapBytes.write(byteArrayInputStream.read());
            // the first bit tells whether a secondary bitmap follows
            int remainingBitmapBytes;
            if (byteToBits(bitmapBytes.toByteArray()[0])[0] == '1') {
                // Example: a first byte of 0x80 gives bits 10000000, so 15 more bytes follow for a
                // 128-bit map; 0x70 gives 7 more for 64 bits.
                remainingBitmapBytes = 15;
            } else {
                remainingBitmapBytes = 7;
            }
            buf = new byte[remainingBitmapBytes];
            byteArrayInputStream.read(buf);
            bitmapBytes.write(buf);
            buf = bitmapBytes.toByteArray();
            for (int i = 0; i < buf.length; i++) {
                // Each byte becomes eight '0'/'1' characters, so bitStr holds 64 or 128
                // characters, with index i standing for field i+1.
                bitStr = new StringBuilder(bitStr).append(new String(byteToBits(buf[i]))).toString();
            }
            // Starts at 1 to skip the flag bit; fields are read from the stream in ascending
            // order, each consuming what its type's unpackField reads.
            for (int i = 1; i < bitStr.length(); i++) {
                if (bitStr.charAt(i) == '1') {
                    Iso8583FieldAttr fieldAttr = (Iso8583FieldAttr) msgAttr.getIso8583FieldAttrs().get(Integer.valueOf(i + 1));
                    if (fieldAttr == null) {
                        throw new CoreException(new StringBuilder(String.valueOf(i + 1)).append("\u57df\u672a\u5b9a\u4e49").toString());
                    }
                    BitField unpackedField = new BitField(fieldAttr, fieldAttr.getType().unpackField(fieldAttr, byteArrayInputStream));
                    iso8583Message.setBitData(Integer.valueOf(i + 1), unpackedField);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new Iso8583Exception("0000#\u89e3\u5305IO\u6570\u636e\u9519");
        }
        return iso8583Message;
    }

    private byte[] bitSetToBytes(BitSet bitSet) {
        byte[] buf = new byte[(bitSet.size() / 8)];
        for (int i = 0; i < bitSet.size(); i++) {
            int shift = 7 - (i % 8);
            int byteIndex = i / 8;
            // Bit i lands in byte i/8 at position 7 - i%8, most significant first: bit 0 is 0x80
            // of byte 0, and bit 9 is 0x40 of byte 1.
            buf[byteIndex] = (byte) (((bitSet.get(i) ? 1 : 0) << shift) | buf[byteIndex]);
        }
        return buf;
    }

    private byte[] byteToBits(byte b) {
        byte[] res = new byte[8];
        // 48 is the ASCII code of '0', used as left padding, and b & 255 makes negative bytes
        // unsigned so at most eight digits appear. Example: 5 gives "101", placed as 00000101.
        Arrays.fill(res, (byte) 48);
        byte[] datas = Integer.toBinaryString(b & 255).getBytes();
        System.arraycopy(datas, 0, res, res.length - datas.length, datas.length);
        return res;
    }

    @Override
    public Object pack(Object o) throws CoreException {
        // Casts, so an argument that is not an Iso8583Message throws ClassCastException.
        return pack((Iso8583Message) o);
    }

    @Override
    public Object unpack(Object o) throws CoreException {
        return unpack((byte[]) o);
    }
}
