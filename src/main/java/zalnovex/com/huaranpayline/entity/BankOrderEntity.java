/*
 * Read-only transfer record with display helpers that turn the raw time, transfer type and status
 * codes into text; an unknown code or an unparseable time becomes an empty string.
 */
package zalnovex.com.huaranpayline.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 当日银行转账记录(BankOrderQuery 的 BankOrderList)
 */
public class BankOrderEntity {

    private String SerialNO;
    private String Time;
    private int TransferType;
    private double Amount;
    private int Status;

    public String getSerialNO() {
        return SerialNO;
    }

    public double getAmount() {
        return Amount;
    }

    public String getTimeString() {
        String s;
        SimpleDateFormat fd = new SimpleDateFormat("HHmmss");
        SimpleDateFormat ff = new SimpleDateFormat("HH:mm:ss");
        try {
            // Example: "093015" is read as HHmmss and shown as "09:30:15"; text that does not
            // parse goes to the catch.
            s = ff.format(fd.parse(Time));
        } catch (ParseException e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    public String getTransferTypeString() {
        String s;
        switch (TransferType) {
            case 1:
                s = "入金";
                break;
            case 2:
                s = "出金";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    public String getStatusString() {
        // Any status other than 1 shows as empty text.
        return Status == 1 ? "成功" : "";
    }
}
