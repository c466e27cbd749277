package com.quadador.socketclient.socketParser;

public class CmdValue {



    /**
     * The case labels of SocketParser.setCmdChangeData. Heartbeat and login have no parser case
     * there.
     */
    public class ReceiveValue{
        //心跳
        public static final int HearBeat = 0x00;
        //登录
        public static final int Login = 0x01;
        // 版本信息
        public static final int Version = 0x02;
        //更新证券（商品）信息
        public static final int UpdateCode = 0x03;
        //证券期货（商品）
        public static final int ProductCode = 0x04;
        //排行榜
        public static final int PriceRank = 0x05;
        //分时走势图
        public static final int TimeSharedData = 0x06;
        //成交明细
        public static final int DealDetails = 0x07;
        //同意期货（商品）交易时间表
        public static final int DealTimeTree = 0x08;
        //交易日期
        public static final int MarketDate = 0x09;
        //综合排名
        public static final int ComprehensiveRank = 0x0A;
        //分钟K线采样时间间隔
        public static final int MinLineInterval = 0x0C;
        //删除市场的所有证券
        public static final int ClearData = 0x0E;
        //行业数据
        public static final int IndustryData = 0x0F;
        //地域
        public static final int AreaData = 0x10;
        //K线
        public static final int KLineData = 0x15;
        //期货图表
        public static final int DealDetailsView = 0x16;

    }
}
