package com.dorsaza.upos.uapi.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.led.LEDDriver;
import com.dorsaza.upos.uapi.device.modem.IModemDriver;
import com.dorsaza.upos.uapi.device.pinpad.PinPad;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;
import com.dorsaza.upos.uapi.device.readerled.LedDevice;
import com.dorsaza.upos.uapi.device.scanner.Scanner;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDevice;
import com.dorsaza.upos.uapi.emv.EmvService;
import com.dorsaza.upos.uapi.network.NetWorkHandler;

/**
 * Binder interface of the device service. DeviceServiceStub dispatches on the declaration order of
 * these methods, so adding or reordering methods changes the transaction codes.
 */
public interface DeviceService extends IInterface {
    /**
     * カスタマイズインターフェースを呼び出すまたはコマンドを送信
     * @param inBundle 入力
     * @param command　コマンドコード
     * @return 呼び出し結果を返します(ゼロを含む, 0は成功を示す, それ以外はなし、例外コードを参照してください)
     * @throws RemoteException
     */
    int sendCommand(Bundle inBundle, String command) throws RemoteException;

    /**
     * Service接続関数
     * @throws RemoteException
     */
    void connectService() throws RemoteException;

    /**
     * デバイス情報を取得し、内容にはベンダー, モデル 号, OSバージョン, サービスバージョン, SDKバージョンが含まれます
     * @return 通常のデータ、nullの場合は異常です
     * @throws RemoteException
     */
    Bundle getDeviceInfo() throws RemoteException;

    /**
     * システムビープに対応するハードウェアドライバを使用する
     * @return ビーパーインタフェース
     * @throws RemoteException
     */
    Beeper getSystemDevice() throws RemoteException;

    /**
     * 現金箱対応ハードウェアドライバを開く
     * @return ドライバインタフェース
     * @throws RemoteException
     */
    LEDDriver getCashDrawerDevice() throws RemoteException;

    /**
     * 印刷機対応ハードウェアドライバを開く
     * @return 印刷インタフェース
     * @throws RemoteException
     */
    Printer getPrinter() throws RemoteException;

    /**
     * READER
     * LEDカードの読み取りインジケータLED制御
     * 使用できないすべてのnull [P1, P2]
     *
     * P1モデル、
     * 0：デフォルト、
     * 1番：ブルLED常時
     *
     * P2制御
     * 0：irelevant、
     * 1：点灯、
     * 2つ：オフ
     * @return 番教LEDドライバアプリケーション
     */
    LedDevice getLedDevice() throws RemoteException;

    /**
     * GPRSモデムハードドライバを開く
     * @return モデムインタフェース
     * @throws RemoteException
     */
    IModemDriver getModemDevice() throws RemoteException;

    /**
     * 合理的なノードの選択は、RS232、RS485と
     * @param port ：ポート
     * @return シリアルポートインターフェース
     * @throws RemoteException
     */
    SerialPortDevice getSerialPortDevice(int port) throws RemoteException;

    /**
     * シングルトンモードの磁気カードハードウェアに対応するドライバ
     * @return 磁気カードリーダ対応
     * @throws RemoteException
     */
    MagCardReader getMagReaderDevice() throws RemoteException;

    /**
     * カード読み取り器（シングルトンモード）ハードウェアドライバ
     * @param slotId 四つのタイプについては、次のように、
     * 　ユーザー・カード= DeviceManager.DeviceId.ID_ICC1、
     * 　SAMカード= DeviceManager.DeviceId.ID_SAM1、
     * 　SAM2カード= DeviceManager.DeviceId.ID_SAM2、
     * 　SAM3カード= DeviceManager.DeviceId.ID_SAM3
     * @return ICカードアプリケーション
     * @throws RemoteException
     */
    IccCardReader getCardReaderDevice(int slotId) throws RemoteException;

    /**
     * 接触ICカードハンドラを開きます。
     * @param iccCardReader カードドライバー
     * @return udriverがnullの場合、NULLを返します
     * @throws RemoteException
     */
    CPUCardHandler getCpuCard(IccCardReader iccCardReader) throws RemoteException;

    /**
     * Mifareカードドライバを開きます。
     * @param iccCardReader
     * 　非接触カードリーダ= DeviceManager.DeviceId.ID_PICCNativeは:ユーザーのカード,
     * 　SAMカード= DeviceManager.DeviceId.ID_SAM1,
     * 　SAM2カード= DeviceManager.DeviceId.ID_SAM2,
     * 　SAM3カード= DeviceManager.DeviceId.ID_SAM3
     * @return MifareCardHandlerインタフェース
     * @throws RemoteException
     */
    M1CardHandler getMemoryCard(IccCardReader iccCardReader) throws RemoteException;

    /**
     * PINPad対応ハードウェアドライバを開く
     * @return <code> Ped </ code>すべてのpinpad端子接続が設定されていない場合null
     * @throws RemoteException
     */
    PinPad getPinpadDevice() throws RemoteException;

    /**
     * EMVコンテキストアプリケーションの取得
     * @return EMVアプリケーションの言語
     * @throws RemoteException
     */
    EmvService getEmvHandler() throws RemoteException;

    /**
     * NetService構文アプリケーションの取得
     * @return NetworkServiceアプリケーションの言語
     * @throws RemoteException
     */
    NetWorkHandler getExtraService() throws RemoteException;


    /**
     * IKI構成
     * @param path 設定値
     * @throws RemoteException
     */
    void setConfig(String path) throws RemoteException;

    /**
     * アプリケーションの動作効率を向上
     * 起動デバイスに必要なパラメータ：
     * 0をデフォルト値と設定されている、デバイスが常に動作し
     * 　1の設定、動作モード・カード、
     * と印刷デバイスが停止している設定2、。
     * 　デバイス・カード、モード、設定され
     * 　3の設定としてのすべてのデバイスが停止し、休止モード。
     * 　他に強制終了実行しない符号化サービスを署名
     * @throws RemoteException
     */
    void setMode(int mode) throws RemoteException;
    /**
     * 戻り値が設定情報を変更9999時間後に再起動
     *
     * @param TAG　TAGのオン
     *   タグ：CloseViaCalibration、CloseViaLocalKeyLong、CloseViaLocalKeyShort、
    * 　　FlushCacheUserData
    *
     * @param strCmd　TAGが含まれて設定コマンド
     *  0 \ = 0オフ、1オンが終了する1フラッシュ80パーセントに蓄積
    *
     * @param strPara　対応するコマンドに渡されるパラメータ
     *   vectorIndex0addr@vectorIndex1addr@vectorIndex3vector3...
     */
    void updateSetting(String TAG, String strCmd, String strPara) throws RemoteException;

    /**
     * デバイス情報の取得は、内容が含まれています：ベンダー、スローブ、OSバージョン、サービスバージョン、SDKバージョン
     * @param tag　TAGのオン
     * タグが含ま：CallVia当地のキーロングのCloseViaLocalKeyShort
     * @return 通常のデータ、nullの場合は異常です
     * @throws RemoteException
     */
    Bundle queryInfo(String tag) throws RemoteException;

    /**
     * 金銭の箱の釣銭箱を対応するハードウェア機器番号
     * @return ポートインタフェース
     * @throws RemoteException
     */
    CashBoxDriver getPortDevice() throws RemoteException;

    /**
     * スキャナ対応ハードウェアドライバを開く
     * @return スキャナインタフェース
     * @throws RemoteException
     */
    Scanner getScanner() throws RemoteException;

}
