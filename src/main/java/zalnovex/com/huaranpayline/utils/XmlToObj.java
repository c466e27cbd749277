/*
 * Reads a GBK-encoded XML file with a pull parser and turns each zxmessage element into a
 * CClassifyEntity, returning them in document order. The parser walks events one at a time: a
 * zxmessage start tag opens a new entity and takes its cc_classid attribute, the known child tags
 * fill its fields from their text, and the matching end tag appends it to the list. Failures never
 * reach the caller; they end in an empty or partly filled list.
 */
package zalnovex.com.huaranpayline.utils;

import android.util.Log;
import android.util.Xml;

import zalnovex.com.huaranpayline.entity.CClassifyEntity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlToObj {
    public static List<CClassifyEntity> getCClassifys(String xmlFilePath){
        List<CClassifyEntity> entries = new ArrayList<>();
        InputStreamReader xmlReader = null;
        try {
            // The file is decoded as GBK here, and the parser then reads characters from this
            // reader.
            xmlReader = new InputStreamReader(new FileInputStream(xmlFilePath),"GBK");
        } catch (FileNotFoundException e) {
            Log.e("devuser","Couldn't find xml file " + xmlFilePath);
            // A missing file yields an empty list, never null.
            return entries;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例

            parser.setInput(xmlReader); //设置输入流

            int eventType = parser.getEventType();
            CClassifyEntity entry = null;

            // Runs until END_DOCUMENT; tags not listed below, and text or other events, pass
            // through with no effect.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName(); //获取解析的标签名

                        // Each zxmessage element starts a new entity. Child tags outside a
                        // zxmessage are ignored because entry is null there.
                        if ("zxmessage".equals(name)) {
                            entry = new CClassifyEntity();
                            entry.setCc_classid(parser.getAttributeValue(null,"cc_classid"));
                        } else if ("cc_commodity_id".equals(name)) {
                            // nextText reads the element's text and moves the parser to its end
                            // tag, so the next() at the bottom of the loop steps past that end
                            // tag.
                            if(entry != null)
                                entry.setCode(parser.nextText());
                        } else if ("cc_desc".equals(name)) {
                            if(entry != null)
                                entry.setDesc(parser.nextText());
                        } else if ("cc_fullname".equals(name)) {
                            if(entry != null)
                                entry.setCcFullName(parser.nextText());
                        } else if ("cc_name".equals(name)) {
                            if(entry != null)
                                entry.setCcName(parser.nextText());
                        } else if ("cc_pricetype".equals(name)) {
                            if(entry != null)
                                entry.setCcPriceType(parser.nextText());
                        } else if ("cc_remark".equals(name)) {
                            if(entry != null)
                                entry.setCcRemark(parser.nextText());
                        } else if ("market_name".equals(name)) {
                            if(entry != null)
                                entry.setMarketName(parser.nextText());
                        } else if ("market".equals(name)) {
                            if(entry != null)
                                entry.setMarket(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // An entity is added only when its closing zxmessage tag is reached, so
                        // one cut off by the end of the file or by a parse error is dropped.
                        if ("zxmessage".equals(parser.getName())){
                            if(entry != null){
                                entries.add(entry);
                                entry = null;
                            }
                        }
                        break;
                    default:break;
                }
                //如果xml没有结束，则导航到下一个节点
                eventType = parser.next();
            }

            xmlReader.close();
        } catch (XmlPullParserException e) {

        } catch (IOException e) {

        }

        // After a parse or read error, the list holds every entity completed before the error.
        return entries;
    }
}
