/*
 * Reads and stores company records in the Empresa table, keyed by CNPJ. getEmpresaByCNPJ runs a
 * parameterized query and copies the first matching row into a new Empresa. saveEmpresa uses that
 * lookup to choose between an insert and an update. Each call gets its own database handle from
 * the helper and closes it before returning.
 */
package com.bramerix.dds.zmobile.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bramerix.dds.zmobile.Model.Empresa;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

public class EmpresaDAO {

    private ConexaoSQLite sqliteDatabase;

    public EmpresaDAO(ConexaoSQLite _sqliteDatabase) {
        this.sqliteDatabase = _sqliteDatabase;
    }

    /**
     * Returns a new Empresa that is filled only when a row matches. When nothing matches, or the
     * query fails, no field is set from the database, so callers tell a hit from a miss by the
     * object's contents.
     */
    public Empresa getEmpresaByCNPJ(String _cnpj){

        Empresa _empresa = new Empresa();

        if(_cnpj == "") return _empresa;

        Cursor cursor = null;
        SQLiteDatabase db = sqliteDatabase.getReadableDatabase();

        try{
            String sql = "SELECT * FROM Empresa WHERE EmpresaCNPJ = ?";

            cursor = db.rawQuery(sql, new String[]{String.valueOf(_cnpj)});

            if (cursor != null)
                cursor.moveToFirst();

            // Only the first matching row is copied; columns are looked up by name because the
            // query selects *.
            if (cursor.getCount() > 0) {
                _empresa.setEmpresaCNPJ(cursor.getString(cursor.getColumnIndex("EmpresaCNPJ")));
                _empresa.setEmpresaNomeFantasia(cursor.getString(cursor.getColumnIndex("EmpresaNomeFantasia")));
                _empresa.setEmpresaEndereco(cursor.getString(cursor.getColumnIndex("EmpresaEndereco")));
                _empresa.setEmpresaComplemento(cursor.getString(cursor.getColumnIndex("EmpresaComplemento")));
                _empresa.setEmpresaBairro(cursor.getString(cursor.getColumnIndex("EmpresaBairro")));
                _empresa.setEmpresaMunicipio(cursor.getString(cursor.getColumnIndex("EmpresaMunicipio")));
                _empresa.setEmpresaUF(cursor.getString(cursor.getColumnIndex("EmpresaUF")));
                _empresa.setEmpresaCEP(cursor.getString(cursor.getColumnIndex("EmpresaCEP")));
                _empresa.setEmpresaTelefone(cursor.getString(cursor.getColumnIndex("EmpresaTelefone")));
            }

        }catch ( Exception e ){
            Log.d("DB_ERROR","NAO FOI POSSIVEL RECUPERAR OS DADOS DA EMPRESA!!");
        }finally {
            cursor.close();
            db.close();
        }
        return _empresa;

    }

    /**
     * Upserts by CNPJ: the lookup result decides the path. An empty CNPJ on the found object leads
     * to an insert; any other value leads to an update of the row with the given CNPJ.
     */
    public void saveEmpresa(Empresa _empresa){

        Empresa empresaAtual = getEmpresaByCNPJ(_empresa.getEmpresaCNPJ());

        // Shared by both paths; EmpresaCNPJ is added only for the insert, since the update finds
        // the row by it and leaves it unchanged.
        ContentValues values = new ContentValues();
        values.put("EmpresaNomeFantasia", _empresa.getEmpresaNomeFantasia());
        values.put("EmpresaEndereco", _empresa.getEmpresaEndereco());
        values.put("EmpresaComplemento", _empresa.getEmpresaComplemento());
        values.put("EmpresaBairro", _empresa.getEmpresaBairro());
        values.put("EmpresaMunicipio", _empresa.getEmpresaMunicipio());
        values.put("EmpresaUF", _empresa.getEmpresaUF());
        values.put("EmpresaCEP", _empresa.getEmpresaCEP());
        values.put("EmpresaTelefone", _empresa.getEmpresaTelefone());

        //CASO NÃO TENHA EMPRESA SALVO
        if(empresaAtual.getEmpresaCNPJ().equals("")){
            SQLiteDatabase db = sqliteDatabase.getWritableDatabase();

            try{

                values.put("EmpresaCNPJ", _empresa.getEmpresaCNPJ());

                db.insert("Empresa", null, values );

            }catch (Exception ex){
                Log.d("sql", ex.getMessage());
            }finally {
                db.close();
            }
        }//CASO JÁ TENHA FAÇO UPDATE
        else{
            SQLiteDatabase db = sqliteDatabase.getWritableDatabase();
            try{
                db.update("Empresa",
                          values,
                          "EmpresaCNPJ=?",
                          new String[]{String.valueOf(_empresa.getEmpresaCNPJ())});

            }catch (Exception ex){
                Log.d("sql",ex.getMessage());
            }finally {
                db.close();
            }
        }

    }

}
