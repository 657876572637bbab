/*
 * Stores, reads, lists and deletes rows of the SQLite table Informativos, with an id, a date and a
 * message each, using Informativos objects. Dates go through the Data helper on the way in
 * (dateToEn) and on the way out (string2Date). Every method opens its own handle from
 * ConexaoSQLite and closes it before returning, and it logs failures under DB_ERROR instead of
 * throwing.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.Informativos;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.util.ArrayList;

public class InformativosDAO {
	private ConexaoSQLite sqliteDataBase;
	/**
	 * The order of this array fixes the column indexes 0, 1 and 2 that getInformativosDAO reads.
	 */
	private final String[] COLUNAS_ARRAY = {
			"informativoID",
			"informativoData",
			"informativoMensagem"
			};
	private Data datas;

	public InformativosDAO(ConexaoSQLite sqliteDataBase) {
		this.sqliteDataBase = sqliteDataBase;
	}

	/**
	 * Returns the new informativoID, SQLiteDatabase.insert's -1 on an SQLite-level failure, or 0
	 * if an exception is thrown.
	 */
	public long salvarInformativosDAO(Informativos informativos) {
		SQLiteDatabase db = sqliteDataBase.getWritableDatabase();
		try {
			ContentValues dados = new ContentValues();
			dados.put("informativoData", datas.dateToEn(informativos.getInformativodata()));
			dados.put("informativoMensagem", informativos.getInformativomensagem());
			
			long id = db.insert("Informativos", null, dados);
			return id;
		} catch (Exception ex) {
			Log.d("DB_ERROR", "NAO FOI POSSIVEL INSERIR INFORMATIVO");
			return 0;
		} finally {
				db.close();
		}
	}

	/**
	 * On no match or a read error, this returns the blank Informativos it started with.
	 */
	public Informativos getInformativosDAO(int Id) {
		Informativos informativos = new Informativos();
		SQLiteDatabase db = sqliteDataBase.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query("Informativos", COLUNAS_ARRAY, " informativoID = ?",
					new String[] { String.valueOf(Id) }, null, null, null, null);	
			if (cursor != null) {
				cursor.moveToFirst();
			}
			informativos.setInformativoid(Integer.parseInt(cursor.getString(0)));
			informativos.setInformativodata(datas.string2Date(cursor.getString(1)));
			informativos.setInformativomensagem(cursor.getString(2));

		} catch (Exception ex) {
			Log.d("DB_ERROR", "NAO FOI POSSIVEL RECUPERAR O INFORMATIVO");
		} finally {
				cursor.close();
				db.close();
		}
		return informativos;
	}

	public ArrayList<Informativos> getListaInformativosDAO() {
		ArrayList<Informativos> listaInformativos = new ArrayList<Informativos>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = sqliteDataBase.getReadableDatabase();
			// SELECT * is read by position below, so the results line up only while the table's
			// own column order is id, date, message. Rows come sorted by the stored
			// informativoData text in descending order.
			String Query = "SELECT * FROM Informativos  ORDER BY informativoData DESC ";
			cursor = db.rawQuery(Query, null);

			if (cursor.moveToFirst()) {
				do {
					Informativos informativos = new Informativos();
					informativos.setInformativoid(Integer.parseInt(cursor.getString(0)));
					informativos.setInformativodata(datas.string2Date(cursor.getString(1)));
					informativos.setInformativomensagem(cursor.getString(2));
					listaInformativos.add(informativos);
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {
			Log.d("DB_ERROR", "NAO FOI POSSIVEL LISTAR INFORMATIVO");
		} finally {
			cursor.close();
			db.close();
		}
		return listaInformativos;
	}

	/**
	 * Returns true whether or not a row with that id existed, and false only when an exception is
	 * thrown.
	 */
	public boolean excluirInformativosDAO(long id) {
		SQLiteDatabase db = null;
		try {
			db = sqliteDataBase.getWritableDatabase();
			db.delete("Informativos", " informativoID" + " = ? ",
					new String[] { String.valueOf(id) });
		} catch (Exception ex) {
			Log.d("DB_ERROR", "NAO FOI POSSIVEL DELETAR INFORMATIVO");
			return false;
		} finally {
			db.close();
		}
		
		return true;
	}
}
