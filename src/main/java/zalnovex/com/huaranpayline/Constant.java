/*
 * Holds shared protocol constants and the file names under which downloaded data is saved in the
 * default storage path.
 */
package zalnovex.com.huaranpayline;

public class Constant {
    public static final int VERSION = 0x1000;
    public static final int MOBILETYPE = 0x0;
    public static final int HEADID = 0x139;
    public static final String Default_Xml_Name = "CreateXMLClass.xml";
    public static final String AVERAGE_FILENAME = "FILE_AVERAGE";
    public static final String ProductInfo_Name = "productinfo.dat";

    public interface SPFileName{

    }
}
