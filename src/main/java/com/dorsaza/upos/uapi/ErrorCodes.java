/*
 * Defines the integer result codes of the device service as constants: 0 for success and negative
 * values for failures. Each RESULT_ERROR_n name carries the magnitude of its value, so
 * RESULT_ERROR_4017 is -4017. Codes -1 to -4 are general errors; the rest sit in blocks by
 * thousands from -1000 to -20999, and most blocks end with a code ending in 999, while the -10100,
 * -10200 and -10300 groups end in 99. PrinterUtils and BitmapHandler pass -1 and -2 to onPrint as
 * raw literals, the same values as RESULT_ERROR_1 and RESULT_ERROR_2.
 */
package com.dorsaza.upos.uapi;

/**
 * Holds constants only; nothing here maps a value back to its name, so a logged number such as
 * -4017 has to be looked up in this list. Because these are compile-time constants, callers copy
 * the values in when compiled, so changing a value here only reaches code that is rebuilt against
 * it.
 */
public class ErrorCodes {

	/**
	 * 関数が呼び出された成功
	 */
	public static final int RESULT_SUCCESS                = 0;

	/**
	 * エラー未定義エラー
	 */
	public static final int RESULT_ERROR_1                = -1;

	/**
	 * システム動作エラー
	 */
	public static final int RESULT_ERROR_2                = -2;

	/**
	 * パブリックエラー
	 */
	public static final int RESULT_ERROR_3                = -3;

	/**
	 * 定義されていない応答コード
	 */
	public static final int RESULT_ERROR_4                = -4;

	/**
	 * MODE_0 to MODE_2 are non-negative and sit apart from the RESULT_ codes; MODE_0 has the same
	 * value as RESULT_SUCCESS, so an int holding either cannot be told apart by value alone.
	 */
	public static final int MODE_0						 = 0;

	public static final int MODE_1						 = 1;

	public static final int MODE_2						= 2;

	/**
	 * ICカードの異常
	 */
	public static final int RESULT_ERROR_1000             = -1000;

	/**
	 * ICカードスロットの異常
	 */
	public static final int RESULT_ERROR_1001             = -1001;

	/**
	 * ICカードの状態異常【現在の状態はlpICinfoが活性化されていない】
	 */
	public static final int RESULT_ERROR_1002             = -1002;

	/**
	 * ICカードの状態異常【現在の状態はlpICinfoがパワーオンされていない】
	 */
	public static final int RESULT_ERROR_1003             = -1003;

	/**
	 * ICカードコマンド実行異常【通常は、外部認証エラー】
	 */
	public static final int RESULT_ERROR_1004             = -1004;

	/**
	 * ICカード実行異常【通常、検証されたデータ符号化パッケージ】
	 */
	public static final int RESULT_ERROR_1005             = -1005;

	/**
	 * ICカードcom传输异常
	 */
	public static final int RESULT_ERROR_1006             = -1006;

	/**
	 * ICカード検出されず
	 */
	public static final int RESULT_ERROR_1007             = -1007;

	/**
	 * ISO7816-3伝送異常
	 */
	public static final int RESULT_ERROR_1008             = -1008;

	/**
	 * カード存在エラー
	 */
	public static final int RESULT_ERROR_1009             = -1009;

	/**
	 * 対称アルゴリズムの誤った鍵
	 */
	public static final int RESULT_ERROR_1010             = -1010;

	/**
	 * カードが活性化されていないとの操作を実行するために、カードはアクティベーション動作を実行する必要がある
	 */
	public static final int RESULT_ERROR_1011             = -1011;

	/**
	 * ICカード機能例外
	 */
	public static final int RESULT_ERROR_1999             = -1999;

	/**
	 * ICカードAPDUデータエラー
	 */
	public static final int RESULT_ERROR_2000             = -2000;

	/**
	 * ICカード类型错误
	 */
	public static final int RESULT_ERROR_2001             = -2001;

	/**
	 * ICカードAPDU data format error
	 */
	public static final int RESULT_ERROR_2999             = -2999;

	/**
	 * リーダー内部例外
	 */
	public static final int RESULT_ERROR_3000             = -3000;

	/**
	 * リーダーはドライバelmはPCDelmシステムが失敗した
	 */
	public static final int RESULT_ERROR_3001             = -3001;

	/**
	 * カード伝送エラー
	 */
	public static final int RESULT_ERROR_3002             = -3002;

	/**
	 * カードに対応するドライバを見つける特定の機能の失敗
	 */
	public static final int RESULT_ERROR_3003             = -3003;

	/**
	 * システムメモリエラー
	 */
	public static final int RESULT_ERROR_3004             = -3004;

	/**
	 * 有効期間は、サービス関数定義されていない定義されていないエラーコードデバイスの寿命表面の定期
	 */
	public static final int RESULT_ERROR_3005             = -3005;

	/**
	 * タイムアウトエラーリーダー
	 */
	public static final int RESULT_ERROR_3006             = -3006;

	/**
	 * M1カードRC500データエラー
	 */
	public static final int RESULT_ERROR_3007             = -3007;

	/**
	 * キーインデックスの有効性
	 */
	public static final int RESULT_ERROR_3008             = -3008;

	/**
	 * dataBlockインデックスの有効性
	 */
	public static final int RESULT_ERROR_3009             = -3009;

	/**
	 * 必要な読み取りおよび書き込み動作は、ブロック基づいてバインドされ、デバイスが活性化されていない、と
	 */
	public static final int RESULT_ERROR_3010             = -3010;

	/**
	 * 値ブロックフォーマットエラー
	 */
	public static final int RESULT_ERROR_3011             = -3011;

	/**
	 * 読み出しまたは書き込みデータが空である
	 */
	public static final int RESULT_ERROR_3012             = -3012;

	/**
	 * 達する、アクセスが許可されていない
	 */
	public static final int RESULT_ERROR_3013             = -3013;

	/**
	 * ブロックが封鎖されている
	 */
	public static final int RESULT_ERROR_3014             = -3014;

	/**
	 * 無効なオペレーション
	 */
	public static final int RESULT_ERROR_3015             = -3015;

	/**
	 * 値のブロック操作または値ブロックのような5番目のブロック目は、ブロック4であり、アクセスは不可能である
	 */
	public static final int RESULT_ERROR_3016             = -3016;

	/**
	 * 活動サソリボディの減少動作、パワーオンおよびCPU Poweronには三十秒または10秒以上においてであるが、コマンドは、応答受信されなかった
	 */
	public static final int RESULT_ERROR_3017             = -3017;

	/**
	 * 動作化命令エラーを返す
	 */
	public static final int RESULT_ERROR_3018             = -3018;

	/**
	 * ショート
	 */
	public static final int RESULT_ERROR_3019             = -3019;

	/**
	 * ICカードリーダの例外
	 */
	public static final int RESULT_ERROR_3999             = -3999;

	/**
	 * プリンタのパラメータ設定エラー
	 */
	public static final int RESULT_ERROR_4000             = -4000;

	/**
	 * データ印刷プロセスエラー
	 */
	public static final int RESULT_ERROR_4001             = -4001;

	/**
	 * 印刷属性設定エラー
	 */
	public static final int RESULT_ERROR_4002             = -4002;

	/**
	 * 印刷属性エラーを取得する
	 */
	public static final int RESULT_ERROR_4003             = -4003;

	/**
	 * データ印刷対象がnull
	 */
	public static final int RESULT_ERROR_4004             = -4004;

	/**
	 * 印刷パラメータエラー
	 */
	public static final int RESULT_ERROR_4005             = -4005;

	/**
	 * 印刷を停止
	 */
	public static final int RESULT_ERROR_4006             = -4006;

	/**
	 * 印刷スレッド例外
	 */
	public static final int RESULT_ERROR_4007             = -4007;

	/**
	 * 印刷アプリケーション内部エラー
	 */
	public static final int RESULT_ERROR_4008             = -4008;

	/**
	 * 印刷領域は、最大値を超えて
	 */
	public static final int RESULT_ERROR_4009             = -4009;

	/**
	 * 印刷サービスの最大数に達する
	 */
	public static final int RESULT_ERROR_4010             = -4010;

	/**
	 * 印刷内容は空
	 */
	public static final int RESULT_ERROR_4011             = -4011;

	/**
	 * 印刷ビットマップデータは、印刷データのトリガを最初にバインドされ、分析的に印刷ビットマップが空である
	 */
	public static final int RESULT_ERROR_4012             = -4012;

	/**
	 * 印刷プロセスデータバインド
	 */
	public static final int RESULT_ERROR_4013             = -4013;

	/**
	 * 継続されていないプリンタは、印刷プロセス
	 */
	public static final int RESULT_ERROR_4014             = -4014;

	/**
	 * プリンタ機能が起動していない
	 */
	public static final int RESULT_ERROR_4015             = -4015;

	/**
	 * プリンタの構造異常
	 */
	public static final int RESULT_ERROR_4016             = -4016;

	/**
	 * プリンタカバーテンタクル開いています
	 */
	public static final int RESULT_ERROR_4017             = -4017;

	/**
	 * 底ケース縦板が過電流です
	 */
	public static final int RESULT_ERROR_4018             = -4018;

	/**
	 * リモートアプリケーションのサポートを受ける
	 */
	public static final int RESULT_ERROR_4019             = -4019;

	/**
	 * サポートされていないフォントスタイル
	 */
	public static final int RESULT_ERROR_4020             = -4020;

	/**
	 * プリンタ異常
	 */
	public static final int RESULT_ERROR_4999             = -4999;

	/**
	 * 写真の同期が失敗した
	 */
	public static final int RESULT_ERROR_5000             = -5000;

	/**
	 * 本コマンドは、赤外線カメラではサポートされていない
	 */
	public static final int RESULT_ERROR_5001             = -5001;

	/**
	 * 赤外線カメラの例外
	 */
	public static final int RESULT_ERROR_5999             = -5999;

	/**
	 * アクセサリの認証に失敗しました
	 */
	public static final int RESULT_ERROR_6000             = -6000;

	/**
	 * 音声カード異常
	 */
	public static final int RESULT_ERROR_6999             = -6999;

	/**
	 * サービスが接続する例外
	 */
	public static final int RESULT_ERROR_7000             = -7000;

	/**
	 * リトルキーボードのプレイ音の実施の失敗
	 */
	public static final int RESULT_ERROR_7001             = -7001;

	/**
	 * ピンピンを設定した失敗
	 */
	public static final int RESULT_ERROR_7002             = -7002;

	/**
	 * 動作が安全に失敗
	 */
	public static final int RESULT_ERROR_7003             = -7003;

	/**
	 * PINパッドの入力が拒否された
	 */
	public static final int RESULT_ERROR_7004             = -7004;

	/**
	 * 聞こえない文字が入力されました
	 */
	public static final int RESULT_ERROR_7005             = -7005;

	/**
	 * 入力は1つの数値のみ入力する必要がある
	 */
	public static final int RESULT_ERROR_7006             = -7006;

	/**
	 * リトルキーボード初期化の失敗
	 */
	public static final int RESULT_ERROR_7007             = -7007;

	/**
	 * キーボード異常対応タイプと検出さ
	 */
	public static final int RESULT_ERROR_7008             = -7008;

	/**
	 * PINパッドの変更は、注入入力がオンになっている許可されていない
	 */
	public static final int RESULT_ERROR_7009             = -7009;

	/**
	 * リトルキーコグ設定が失敗した
	 */
	public static final int RESULT_ERROR_7010             = -7010;

	/**
	 * PINパッドハードウェアストレージエラー
	 */
	public static final int RESULT_ERROR_7011             = -7011;

	/**
	 * リトルキーボードルートキーが書き込む失敗
	 */
	public static final int RESULT_ERROR_7012             = -7012;

	/**
	 * リトルキーボードエラー界面
	 */
	public static final int RESULT_ERROR_7013             = -7013;

	/**
	 * アメリカ合衆国キーシステムの転送が失敗
	 */
	public static final int RESULT_ERROR_7014             = -7014;

	/**
	 * DUKPTはキーを読み取る失敗
	 */
	public static final int RESULT_ERROR_7015             = -7015;

	/**
	 * Pboc鍵読み取りエラー
	 */
	public static final int RESULT_ERROR_7016             = -7016;

	/**
	 * Pboc失敗鍵情報が書き込まれ
	 */
	public static final int RESULT_ERROR_7017             = -7017;

	/**
	 * 非PBOC鍵インデックス
	 */
	public static final int RESULT_ERROR_7018             = -7018;

	/**
	 * マイナスのPIN鍵は、未定義
	 */
	public static final int RESULT_ERROR_7019             = -7019;

	/**
	 * DES / 3DES暗号の後に長さは8の倍数ではない
	 */
	public static final int RESULT_ERROR_7020             = -7020;

	/**
	 * 鍵のタイプが間違っている
	 */
	public static final int RESULT_ERROR_7021             = -7021;

	/**
	 * SM4暗号化アルゴリズムのオペレーティングモードが正しく設定されていない
	 */
	public static final int RESULT_ERROR_7022             = -7022;

	/**
	 * 復号化アルゴリズムの復号化データの長が128の倍数でない
	 */
	public static final int RESULT_ERROR_7023             = -7023;

	/**
	 * SM2暗号化アルゴリズムのデータがラップアラウンドレジスタを使用し
	 */
	public static final int RESULT_ERROR_7024             = -7024;

	/**
	 * SM2暗号化アルゴリズムのデータの長さは、所望の長さでない
	 */
	public static final int RESULT_ERROR_7025             = -7025;

	/**
	 * AESアルゴリズムの復号化データの長さは、16の倍数でない
	 */
	public static final int RESULT_ERROR_7026             = -7026;

	/**
	 * AESアルゴリズムのワークリングキー長エラー
	 */
	public static final int RESULT_ERROR_7027             = -7027;

	/**
	 * TDESワークリングキー長エラー
	 */
	public static final int RESULT_ERROR_7028             = -7028;

	/**
	 * ピンピンは、検出されなかった
	 */
	public static final int RESULT_ERROR_7029             = -7029;

	/**
	 * 公開鍵データのチェック・エラー【鍵の識別情報、残りの関連する鍵の有効期限、RSA鍵ソース・チェック】
	 */
	public static final int RESULT_ERROR_7030             = -7030;

	/**
	 * ロジカルチェック鍵エラー
	 */
	public static final int RESULT_ERROR_7031             = -7031;

	/**
	 * 暗号化鍵の依存関係のエラーは、ワークリング・キーは、マスターキーを参照しなければならない
	 */
	public static final int RESULT_ERROR_7032             = -7032;

	/**
	 * 符号化鍵のタイプ誤り
	 */
	public static final int RESULT_ERROR_7033             = -7033;

	/**
	 * 暗号化鍵インデックス誤り
	 */
	public static final int RESULT_ERROR_7034             = -7034;

	/**
	 * 鍵値マインドエラー
	 */
	public static final int RESULT_ERROR_7035             = -7035;

	/**
	 * 指定されたKeyCheck値比較がエラーです
	 */
	public static final int RESULT_ERROR_7036             = -7036;

	/**
	 * 暗号化マスター鍵インデックスは誤っている
	 */
	public static final int RESULT_ERROR_7037             = -7037;

	/**
	 * DES / 3DES暗号ワークリング・キーは、空ではない
	 */
	public static final int RESULT_ERROR_7038             = -7038;

	/**
	 * 暗号化ワーキングキーが空である
	 */
	public static final int RESULT_ERROR_7039             = -7039;

	/**
	 * 暗号化されたデータを再検証
	 */
	public static final int RESULT_ERROR_7040             = -7040;

	/**
	 * FLASH鍵の読み出しエラー
	 */
	public static final int RESULT_ERROR_7041             = -7041;

	/**
	 * FLASH鍵書き込みエラーを
	 */
	public static final int RESULT_ERROR_7042             = -7042;

	/**
	 * TEMPタイプキーエラー
	 */
	public static final int RESULT_ERROR_7043             = -7043;

	/**
	 * PINパッド性能は失敗として定義されていない
	 */
	public static final int RESULT_ERROR_7999             = -7999;

	/**
	 * NFCそれはamountEntry時実行でオペレータが空であることができない
	 */
	public static final int RESULT_ERROR_8000             = -8000;

	/**
	 * すでにNFC処理ユニット
	 */
	public static final int RESULT_ERROR_8001             = -8001;

	/**
	 * NFC実行プロセスに障害が発生しました
	 */
	public static final int RESULT_ERROR_8002             = -8002;

	/**
	 * 実行されたとき、処理されるべき金額NFCであることができず空
	 */
	public static final int RESULT_ERROR_8003             = -8003;

	/**
	 * 算出通貨はすでに存在
	 */
	public static final int RESULT_ERROR_8004             = -8004;

	/**
	 * 無効な入力プロセス
	 */
	public static final int RESULT_ERROR_8005             = -8005;

	/**
	 * PIN入力プロセスの関数が呼び出されたプロセス、無効な入力
	 */
	public static final int RESULT_ERROR_8006             = -8006;

	/**
	 * プログラムがスリープ状態やNFCアプリケーションプロセスが中断された状態でNFCプロセス、ブロックと遭遇
	 */
	public static final int RESULT_ERROR_8007             = -8007;

	/**
	 * データ暗号は、失敗をロード
	 */
	public static final int RESULT_ERROR_8008             = -8008;

	/**
	 * NFCプロセスキーは、一般化されている場合、PBOCシアー鍵使用を指定した
	 */
	public static final int RESULT_ERROR_8009             = -8009;

	/**
	 * データの誤りは、あなたは無効なデータパッケージに渡されました
	 */
	public static final int RESULT_ERROR_8010             = -8010;

	/**
	 * OPQまたは未知は、アプリケーションが選択されていない
	 */
	public static final int RESULT_ERROR_8011             = -8011;

	/**
	 * NFCユーザーアプリケーション選択されていない、または選択に失敗しました
	 */
	public static final int RESULT_ERROR_8012             = -8012;

	/**
	 * 暗号化されたデータが失敗し返されます
	 */
	public static final int RESULT_ERROR_8013             = -8013;

	/**
	 * NFC実行プラグインカードエラー
	 */
	public static final int RESULT_ERROR_8014             = -8014;

	/**
	 * NFC轮询カード期間タイムアウト
	 */
	public static final int RESULT_ERROR_8015             = -8015;

	/**
	 * NFC中のネットワークエラー
	 */
	public static final int RESULT_ERROR_8016             = -8016;

	/**
	 * NFC FallBackの異常
	 */
	public static final int RESULT_ERROR_8017             = -8017;

	/**
	 * NFCクレジット読み取りエラーは、カード、カード・リーダを移動することが許可され
	 */
	public static final int RESULT_ERROR_8018             = -8018;

	/**
	 * NFC検出ICカードを複数回の例外処理
	 */
	public static final int RESULT_ERROR_8019             = -8019;

	/**
	 * NFCとのCOM例外を読み
	 */
	public static final int RESULT_ERROR_8020             = -8020;

	/**
	 * ACT形式のcapparameter簡便安全原因
	 */
	public static final int RESULT_ERROR_8021             = -8021;

	/**
	 * アメックス業務に失敗した
	 */
	public static final int RESULT_ERROR_8022             = -8022;

	/**
	 * QBOC実行発生回数超えている
	 */
	public static final int RESULT_ERROR_8023             = -8023;

	/**
	 * ブロックの終端磁気ストライプカードデータを読み取ることは不可能であるカードを移動しない原因
	 */
	public static final int RESULT_ERROR_8024             = -8024;

	/**
	 * 端末が非接触応答電文を受信していない
	 */
	public static final int RESULT_ERROR_8025             = -8025;

	/**
	 * NFC機能例外
	 */
	public static final int RESULT_ERROR_8999             = -8999;

	/**
	 * Opens the -9000 block and is the only RESULT_ code in the class without a description, so
	 * its meaning cannot be read from here.
	 */
	public static final int RESULT_ERROR_9000             = -9000;

	/**
	 * 磁気ヘッド機構とROHSは、警報
	 */
	public static final int RESULT_ERROR_9001             = -9001;

	/**
	 * 磁気ストライプカードリーダーが始まっている状態このサービスカードリーダーよく開いしない限り
	 */
	public static final int RESULT_ERROR_9002             = -9002;

	/**
	 * 磁気ストライプカードのスワイプ手順はキャンセルをタイムアウトしました
	 */
	public static final int RESULT_ERROR_9003             = -9003;

	/**
	 * スワイプカード処理ループキャンセルデバイス
	 */
	public static final int RESULT_ERROR_9004             = -9004;

	/**
	 * スワイプ持続時間を開始する際に、処理鍵リセットの開始時間
	 */
	public static final int RESULT_ERROR_9005             = -9005;

	/**
	 * キャンセル]ボタンをクリックした場合のみ、ユーザーが、キャンセルされた場合にのみ戻りますノードは、ユーザがクリックしたときに
	 */
	public static final int RESULT_ERROR_9006             = -9006;

	/**
	 * すでにサービスが忙しい状態にある
	 */
	public static final int RESULT_ERROR_9007             = -9007;

	/**
	 * 作業の置き時間を規定されている
	 */
	public static final int RESULT_ERROR_9999             = -9999;

	/**
	 * データオブジェクトの異常
	 */
	public static final int RESULT_ERROR_10000            = -10000;

	/**
	 *指定された端子の接続が開かれていない
	 */
	public static final int RESULT_ERROR_10100            = -10100;

	/**
	 *指定された端子の接続が占有されている
	 */
	public static final int RESULT_ERROR_10101            = -10101;

	/**
	 *指定されたポートがすでに開かれている
	 */
	public static final int RESULT_ERROR_10102            = -10102;

	/**
	 *ターミナル接続が正常に開いていない
	 */
	public static final int RESULT_ERROR_10103            = -10103;

	/**
	 *コマンド伝送異常
	 */
	public static final int RESULT_ERROR_10104            = -10104;

	/**
	 *コマンド送信後の最終コマンド送達にデータが存在している
	 */
	public static final int RESULT_ERROR_10105            = -10105;

	/**
	 *コマンド転送ファイルの転送エラー
	 */
	public static final int RESULT_ERROR_10106            = -10106;

	/**
	 * データ受信異常
	 */
	public static final int RESULT_ERROR_10107            = -10107;

	/**
	 * 共通関数の部分的な故障
	 */
	public static final int RESULT_ERROR_10199            = -10199;

	/**
	 * モデム初期化エラー【AT応答が正しくない】
	 */
	public static final int RESULT_ERROR_10200            = -10200;

	/**
	 * モデムAUTOANS / DIALエラーのコマンドかもしれない
	 */
	public static final int RESULT_ERROR_10201            = -10201;

	/**
	 * モデムが接続に失敗し挂机しなかった
	 */
	public static final int RESULT_ERROR_10202            = -10202;

	/**
	 * モデムが正常に動作していません
	 */
	public static final int RESULT_ERROR_10203            = -10203;

	/**
	 * モデムのトーンDethelm PULSEDIALを検出できなかった
	 */
	public static final int RESULT_ERROR_10204            = -10204;

	/**
	 * モデムBUSY 【?】
	 */
	public static final int RESULT_ERROR_10205            = -10205;

	/**
	 * モデムの遅れ
	 */
	public static final int RESULT_ERROR_10206            = -10206;

	/**
	 * モデムサービスがないまたは呼出音
	 */
	public static final int RESULT_ERROR_10207            = -10207;

	/**
	 * モデム接続が失敗し
	 */
	public static final int RESULT_ERROR_10208            = -10208;

	/**
	 * ISDNの回線は、接続は非同期調整ではない
	 */
	public static final int RESULT_ERROR_10209            = -10209;

	/**
	 * 動的プログラムの切断事故
	 */
	public static final int RESULT_ERROR_10210            = -10210;

	/**
	 * モデムが必ずしも失敗しない
	 */
	public static final int RESULT_ERROR_10211            = -10211;

	/**
	 * PPPとSLAVE事故
	 */
	public static final int RESULT_ERROR_10299            = -10299;

	/**
	 * TCPメモリが十分でない
	 */
	public static final int RESULT_ERROR_10300            = -10300;

	/**
	 * UDPオープン・ポートの失敗
	 */
	public static final int RESULT_ERROR_10301            = -10301;

	/**
	 * UDPメモリが不足している
	 */
	public static final int RESULT_ERROR_10302            = -10302;

	/**
	 * UDPオプション設定エラー
	 */
	public static final int RESULT_ERROR_10303            = -10303;

	/**
	 * TCPオープンポート失敗
	 */
	public static final int RESULT_ERROR_10304            = -10304;

	/**
	 * TCPオプション設定が失敗しました
	 */
	public static final int RESULT_ERROR_10305            = -10305;

	/**
	 * TCP接続サーバが、切断されたクライアント
	 */
	public static final int RESULT_ERROR_10306            = -10306;

	/**
	 * TCP事故
	 */
	public static final int RESULT_ERROR_10399            = -10399;

	/**
	 * このアクションを終了するアプリケーションをブロック処理が許可されていません
	 */
	public static final int RESULT_ERROR_20000            = -20000;

	/**
	 * アプリケーションのシステムバージョン番号エラーにインストール
	 */
	public static final int RESULT_ERROR_20001            = -20001;

	/**
	 * アプリケーションは、制限された機能を使用することができない
	 */
	public static final int RESULT_ERROR_20002            = -20002;

	/**
	 * アプリケーションの依存
	 */
	public static final int RESULT_ERROR_20999            = -20999;

}
