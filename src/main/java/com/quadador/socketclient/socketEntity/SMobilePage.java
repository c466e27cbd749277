/*
 * Page-turn request whose body is mCurPage written as one int; its command code is the literal 13
 * rather than a CmdValue constant.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.util.ByteUtils;

//请求翻页
public class SMobilePage extends BaseSEntity {

    Integer mCurPage;

    @Override
    public byte setCmd() {
        return 13;
    }

    @Override
    public void byteChange() {
        mBytes.add(ByteUtils.writeInt(mCurPage));
    }

    public Integer getCurPage() {
        return mCurPage;
    }

    public void setCurPage(Integer curPage) {
        mCurPage = curPage;
    }
}
