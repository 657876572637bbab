/*
 * Stores, looks up, lists and deletes payment-method rows in the SQLite table FormasDePagamentos,
 * moving them in and out of FormasPagamentos objects. Each method gets its own database handle
 * from the shared ConexaoSQLite and closes it in a finally block, so the methods need no call
 * order and hold no open connection between calls. The read methods map the columns formasID,
 * formasDescricao, formasIDZuma and formascondicoesID by name, and parse the two numeric ones from
 * their string form. Errors are logged under DB_ERROR or sql and turned into default results such
 * as 0, false, an empty object or an empty list, so callers never see the exception.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.FormasPagamentos;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class FormasPagamentosDAO {
	private ConexaoSQLite sqliteDataBase;
	private final String[] COLUNAS_ARRAY = { "formasID", "formasDescricao",
			"formascondicoesID", "formasIDZuma" };
	private Data datas;

	public FormasPagamentosDAO(ConexaoSQLite sqliteDataBase) {
		this.sqliteDataBase = sqliteDataBase;
	}

	/**
	 * Inserts through ContentValues and lets SQLite assign formasID. It returns the new row id,
	 * SQLiteDatabase.insert's -1 when the insert fails inside SQLite, or 0 when an exception is
	 * thrown here, so callers must treat both 0 and -1 as failure.
	 */
	public long salvarFormasPagamentosDAO(FormasPagamentos formasPagamentos) {
		SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
		try {
			ContentValues dados = new ContentValues();
			dados.put("formasDescricao", formasPagamentos.getFormasdescricao());
			dados.put("formascondicoesID",
					formasPagamentos.getFormascondicaoID());
			dados.put("formasIDZuma", formasPagamentos.getFormasIDZuma());
			long id = db.insert("FormasDePagamentos", null, dados);
			return id;
		} catch (Exception ex) {
			Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR FORMASPAGAMENTO");
			return 0;
		} finally {
			db.close();
		}
	}
	
	/**
	 * Does the same insert as salvarFormasPagamentosDAO with a compiled statement inside a
	 * transaction, but reports no row id and no success flag.
	 */
	public void InsertFormasPagamentosDAO(final FormasPagamentos formasPagamentos) {
        SQLiteDatabase DB = sqliteDataBase.getWritableDatabase();

        try {
            String sql = " INSERT INTO FormasDePagamentos "+
                    " ( formasDescricao, "+
                    "   formascondicoesID, "+
                    "   formasIDZuma) "+
                    " VALUES "+
                    " ( ?, "+
                    "   ?, "+
                    "   ?); ";
            DB.beginTransaction();
            SQLiteStatement stmt = DB.compileStatement(sql);
            String descricao = formasPagamentos.getFormasdescricao();
            // The null checks are needed because SQLiteStatement.bindString rejects a null value,
            // so a missing description or condition has to be written as SQL NULL.
            if (descricao == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, descricao);
            }
            String condicaoID = formasPagamentos.getFormascondicaoID();
            if (condicaoID == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, condicaoID);
            }
            stmt.bindLong(3, formasPagamentos.getFormasIDZuma());
            stmt.execute();
            stmt.clearBindings();
            stmt.close();
            // The transaction is marked successful only after execute returns. If anything above
            // throws, endTransaction in the finally block rolls the insert back.
            DB.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.d("sql", ex.getMessage());
        } finally {
            DB.endTransaction();
            DB.close();
        }
    }

	/**
	 * Both arguments must be non-null, since length() is called on each. If either is empty, the
	 * query is skipped and a blank FormasPagamentos comes back.
	 */
	public FormasPagamentos getFormasPagamentosDAO(String condicaoZuma,String condicaoID) {
		FormasPagamentos formasPagamentos = new FormasPagamentos();
		if (condicaoID.length() > 0 && condicaoZuma.length() > 0 ){
			SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
			Cursor cursor = null;
			try {
				// Several rows can match the pair. The ORDER BY makes the first row in
				// alphabetical order of formasDescricao the one that is returned, for example
				// "Boleto" before "Cheque".
				String Query = "SELECT * FROM FormasDePagamentos Where formasIDZuma = ? and formascondicoesID = ? ORDER BY formasDescricao ";
				cursor = db.rawQuery(Query, new String[] { condicaoZuma, condicaoID });
				if (cursor != null) {
					cursor.moveToFirst();
				}
	
				// When no row matches, the cursor is past the end and this read throws. The catch
				// logs it and the method returns the partly filled default object.
				formasPagamentos.setFormasid(Integer.parseInt(cursor.getString(cursor
							.getColumnIndex("formasID"))));
				formasPagamentos.setFormasdescricao(cursor.getString(cursor
							.getColumnIndex("formasDescricao")));
				formasPagamentos.setFormasIDZuma(Integer.parseInt(cursor.getString(cursor
							.getColumnIndex("formasIDZuma"))));
				formasPagamentos.setFormascondicaoID(cursor.getString(cursor
							.getColumnIndex("formascondicoesID")));
			} catch (Exception ex) {
				Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O FORMASPAGAMENTO");
			} finally {
					cursor.close();
					db.close();
			}
		}
		return formasPagamentos;
	}

	/**
	 * Despite the parameter name, this matches the formasIDZuma column, not the table's own
	 * formasID key, and returns the first matching row or a blank object if none is found.
	 */
	public FormasPagamentos getFormasPagamentosByIDDAO(int formasID) {
		FormasPagamentos formasPagamentos = new FormasPagamentos();
		SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
		Cursor cursor = null;
		try {
			// The value is joined into the SQL text rather than bound, which works because an int
			// renders only as digits with an optional minus sign.
			final String Query = "SELECT * FROM FormasDePagamentos Where formasIDZuma = "+Integer.toString(formasID);
			cursor = db.rawQuery(Query,null);

            if (cursor != null) {
                cursor.moveToFirst();
            }

			formasPagamentos.setFormasid(Integer.parseInt(cursor.getString(cursor
					.getColumnIndex("formasID"))));
			formasPagamentos.setFormasdescricao(cursor.getString(cursor
					.getColumnIndex("formasDescricao")));
			formasPagamentos.setFormasIDZuma(Integer.parseInt(cursor.getString(cursor
					.getColumnIndex("formasIDZuma"))));
			formasPagamentos.setFormascondicaoID(cursor.getString(cursor
					.getColumnIndex("formascondicoesID")));
		} catch (Exception ex) {
			Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O FORMASPAGAMENTO");
		} finally {
			cursor.close();
			db.close();
		}
		return formasPagamentos;
	}

	/**
	 * Returns every row for one condition, sorted by description. The list is empty when
	 * condicoesID is empty, when nothing matches, or when reading fails part-way; in that last
	 * case it keeps only the rows read before the failure.
	 */
	public ArrayList<FormasPagamentos> getListaFormasPagamentosDAO(String condicoesID) {
		ArrayList<FormasPagamentos> listaFormasPagamentos = new ArrayList<FormasPagamentos>();
		if (condicoesID.length() > 0 ){
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = sqliteDataBase.getReadableDatabase();
				String Query = "SELECT * FROM FormasDePagamentos Where formascondicoesID = ? ORDER BY formasDescricao ";
				cursor = db.rawQuery(Query, new String[] { condicoesID });
	
				if (cursor.moveToFirst()) {
					do {
						FormasPagamentos formasPagamentos = new FormasPagamentos();
						formasPagamentos.setFormasid(Integer.parseInt(cursor.getString(cursor
								.getColumnIndex("formasID"))));
						formasPagamentos.setFormasdescricao(cursor.getString(cursor
								.getColumnIndex("formasDescricao")));
						formasPagamentos.setFormasIDZuma(Integer.parseInt(cursor.getString(cursor
								.getColumnIndex("formasIDZuma"))));
						formasPagamentos.setFormascondicaoID(cursor.getString(cursor
								.getColumnIndex("formascondicoesID")));
						listaFormasPagamentos.add(formasPagamentos);
					} while (cursor.moveToNext());
				}
			} catch (Exception ex) {
				Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR FORMASPAGAMENTO 1");
			} finally {
				cursor.close();
				db.close();
			}
		}
		return listaFormasPagamentos;
	}
	
	/**
	 * Builds each full object only to format one display label per row, in the same order and with
	 * the same empty cases as getListaFormasPagamentosDAO.
	 */
	public ArrayList<String> getListaFormasPagamentosDAOString(String condicoesID) {
		ArrayList<String> listaFormasPagamentos = new ArrayList<String>();
 		if (condicoesID.length() > 0 ){
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = sqliteDataBase.getReadableDatabase();
				String Query = "SELECT * FROM FormasDePagamentos Where formascondicoesID = ? ORDER BY formasDescricao ";
				cursor = db.rawQuery(Query, new String[] { condicoesID });
	
				if (cursor.moveToFirst()) {
					do {
						FormasPagamentos formasPagamentos = new FormasPagamentos();
						formasPagamentos.setFormasid(Integer.parseInt(cursor.getString(cursor
								.getColumnIndex("formasID"))));
						formasPagamentos.setFormasdescricao(cursor.getString(cursor
								.getColumnIndex("formasDescricao")));
						formasPagamentos.setFormasIDZuma(Integer.parseInt(cursor.getString(cursor
								.getColumnIndex("formasIDZuma"))));
						formasPagamentos.setFormascondicaoID(cursor.getString(cursor
								.getColumnIndex("formascondicoesID")));
						// Each label is the Zuma id, then " - ", then the description; for
						// example, id 3 with description "Boleto" gives "3 - Boleto".
						listaFormasPagamentos.add(formasPagamentos.getFormasIDZuma() + " - " + formasPagamentos.getFormasdescricao());
					} while (cursor.moveToNext());
				}
			} catch (Exception ex) {
				Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR FORMASPAGAMENTO 2");
			} finally {
				cursor.close();
				db.close();
			}
		}
		return listaFormasPagamentos;
	}

	/**
	 * Deletes by the local formasID key. The deleted-row count is ignored, so the method returns
	 * true even when no row had that id, and false only when an exception is thrown.
	 */
	public boolean excluirFormasPagamentosDAO(long id) {
		SQLiteDatabase db = null;
		try {
			db = sqliteDataBase.getWritableDatabase();
			db.delete("FormasDePagamentos", " formasID" + " = ? ",
					new String[] { String.valueOf(id) });
		} catch (Exception ex) {
			Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR FORMASPAGAMENTO");
			return false;
		} finally {
			db.close();
		}

		return true;
	}

    public void excluirTodasFormasPagamentosDAO() {
        SQLiteDatabase db = null;
        try {
            db = sqliteDataBase.getWritableDatabase();
            // A null where clause makes SQLiteDatabase.delete remove every row in the table.
            db.delete("FormasDePagamentos", null, null);
        } catch (Exception ex) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR FORMASPAGAMENTO");
        } finally {
            db.close();
        }
    }

    public Boolean existsRows() {
        SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
        Cursor cursor = null;
        Boolean returnExistRows = false;
        try {
            // count(*) always returns exactly one row, so moveToFirst succeeds even on an empty
            // table and gives 0, which maps to false. false is also returned when the query
            // throws.
            final String Query = "SELECT count(*) as ct FROM FormasDePagamentos";
            cursor = db.rawQuery(Query, null);
            cursor.moveToFirst();

            int count = Integer.valueOf(cursor.getString(cursor.getColumnIndex("ct")));
            returnExistRows = (count > 0);
        } catch (Exception ex) {
            Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR FORMASPAGAMENTO 3");
        } finally {
            cursor.close();
            db.close();
        }
        return returnExistRows;
    }


}
